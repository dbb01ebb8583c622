/*
 * Holds a named list of ModelBulatin entries as one Serializable value; the list starts empty and
 * the name starts as an empty string.
 */
package welretro.tv.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BulatinMain implements Serializable {
    ArrayList<ModelBulatin> mListButtain = new ArrayList<>();

    public String name = "";

    public BulatinMain() {
    }

    public ArrayList<ModelBulatin> get_mListButtain() {
        return mListButtain;
    }

    public void set_mListButtain(ArrayList<ModelBulatin> mListButtain) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show through get_mListButtain.
        this.mListButtain = mListButtain;
    }

    public String get_name() {
        return name;
    }

    public void set_name(String name) {
        this.name = name;
    }
}
