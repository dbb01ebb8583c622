/*
 * Serializable holder for a status code, a message and two module strings; the status starts as
 * "0", the message as "Success", and moduleName_d as empty.
 */
package welretro.tv.model;

import java.io.Serializable;

public class HelperClass implements Serializable {
    public String str_Status = "0";
    public String str_message = "Success";
    /**
     * Starts null, because the constructor sets only moduleName_d.
     */
    public String icons_url_D;
    public String moduleName_d;

    public HelperClass(){
        moduleName_d = "";
    }

    public String get_moduleName_D() {
        return moduleName_d;
    }

    public void set_moduleName_D(String moduleName_d) {
        this.moduleName_d = moduleName_d;
    }

    public String get_icons_url_D() {
        return icons_url_D;
    }

    public void set_icons_url_D(String icons_url_D) {
        this.icons_url_D = icons_url_D;
    }
}
