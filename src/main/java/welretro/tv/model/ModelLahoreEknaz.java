package welretro.tv.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable titled group of ModelItme; the list field is named mListButtain but exposed as
 * get_mList.
 */
public class ModelLahoreEknaz implements Serializable {
    List<ModelItme> mListButtain = new ArrayList<>();
    public String mainTitle = "";

    public ModelLahoreEknaz() {
    }

    public List<ModelItme> get_mList() {
        return mListButtain;
    }

    public void set_mList(List<ModelItme> mListButtain) {
        this.mListButtain = mListButtain;
    }

    public String get_mainTitle() {
        return mainTitle;
    }

    public void set_mainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }
}
