/*
 * Serializable record of five strings: a type, two names, an icon URL and a URL, all null until
 * they are set.
 */
package welretro.tv.model;

import java.io.Serializable;

public class Main_Points implements Serializable {
    private String Type, name, name_urdu, url_icon, url_;

    public Main_Points() {
    }


    /**
     * Getters here begin with Get_ while setters begin with set_; the icon getter also ends in an
     * extra underscore, Get_url_icon_.
     */
    public String Get_Type() {
        return Type;
    }

    public void set_Type(String type) {
        this.Type = type;
    }

    public String Get_name() {
        return name;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public String Get_name_urdu() {
        return name_urdu;
    }

    public void set_name_urdu(String nameurdu) {
        this.name_urdu = nameurdu;
    }

    public String Get_url_icon_() {
        return url_icon;
    }

    public void set_url_icon(String url_icon) {
        this.url_icon = url_icon;
    }
    public String Get_url_() {
        return url_;
    }

    public void set_url_(String url_) {
        this.url_ = url_;
    }
}
