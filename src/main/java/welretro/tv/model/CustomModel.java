/*
 * Serializable record of four strings and an active flag, each read and written through its own
 * getter and setter.
 */
package welretro.tv.model;

import java.io.Serializable;

public class CustomModel implements Serializable {
    /**
     * These four strings start null until their setters run; only IsActive has a default, false.
     */
    String imgeUrl, title, imgepng, webUrl;
    boolean IsActive = false;

    public boolean get_IsActive() {
        return IsActive;
    }

    public void set_IsActive(boolean isActive) {
        IsActive = isActive;
    }

    public String get_webUrl() {
        return webUrl;
    }

    public void set_webUrl(String webUrl) {
        this.webUrl = webUrl;
    }


    public String get_imgeUrl() {
        return imgeUrl;
    }

    public void set_imgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public String get_imgepng() {
        return imgepng;
    }

    public void set_imgepng(String imgepng) {
        this.imgepng = imgepng;
    }
}
