/*
 * Serializable title and URL pair; the title starts empty and mURL starts with a base URL, so
 * neither getter returns null before its setter runs.
 */
package welretro.tv.model;

import java.io.Serializable;

public class ModelItme implements Serializable {
    public String title = "";
    public String mURL = "https://news-channel.example/";

    public ModelItme() {
    }

    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public String get_mURL() {
        return mURL;
    }

    public void set_mURL(String mURL) {
        this.mURL = mURL;
    }
}
