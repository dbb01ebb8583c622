/*
 * Wraps one list of ModelClass items so the list can be passed as a single Serializable object;
 * the list starts empty.
 */
package welretro.tv.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModelClass implements Serializable {
    List<ModelClass> List_data = new ArrayList<ModelClass>();

    public HomeModelClass() {
    }

    public List<ModelClass> get_List_data() {
        return List_data;
    }

    /**
     * Keeps the caller's list reference; serialization fails if that list's class is not
     * Serializable.
     */
    public void set_List_data(List<ModelClass> list_data) {
        List_data = list_data;
    }
}
