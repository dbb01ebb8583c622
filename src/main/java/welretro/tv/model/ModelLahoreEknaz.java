/*
 * Groups ModelItme entries under a main title; My_Constant keeps a static list of these groups.
 */
package welretro.tv.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable titled group of ModelItme.
 */
public class ModelLahoreEknaz implements Serializable {
    /**
     * Starts empty; get_mList returns this same list, so adding to the result changes the group.
     */
    List<ModelItme> mList = new ArrayList<>();
    public String mainTitle = "";

    public ModelLahoreEknaz() {
    }

    public List<ModelItme> get_mList() {
        return mList;
    }

    public void set_mList(List<ModelItme> mList) {
        this.mList = mList;
    }

    public String get_mainTitle() {
        return mainTitle;
    }

    public void set_mainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }
}
