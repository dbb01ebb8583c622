/*
 * Serializable pairing of a category name with its list of ModelClass items; both fields are
 * public, so callers can also bypass the accessors.
 */
package welretro.tv.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelHome  implements Serializable{

    public List<ModelClass> mlistDestails = new ArrayList<>();


    public String catgName = "";

    public ModelHome() {
    }

    public List<ModelClass> get_mlistDestails() {
        return mlistDestails;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void set_mlistDestails(List<ModelClass> mlistDestails) {
        this.mlistDestails = mlistDestails;
    }

    public String get_catgName() {
        return catgName;
    }

    public void set_catgName(String catgName) {
        this.catgName = catgName;
    }
}
