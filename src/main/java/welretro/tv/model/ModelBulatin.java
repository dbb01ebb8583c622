/*
 * Serializable pair of strings for one video entry: a link and a time.
 */
package welretro.tv.model;

import java.io.Serializable;

public class ModelBulatin implements Serializable {
    /**
     * Only video_time gets the empty-string initializer; video_link starts null, so get_video_link
     * returns null until it is set.
     */
    public String video_link, video_time = "";

    public ModelBulatin() {
    }

    public String get_video_link() {
        return video_link;
    }

    public void set_video_link(String video_link) {
        this.video_link = video_link;
    }

    public String get_video_time() {
        return video_time;
    }

    public void set_video_time(String video_time) {
        this.video_time = video_time;
    }
}
