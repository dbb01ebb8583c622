/*
 * Serializable record of a post: text fields for its title, slug, content, excerpt, dates and
 * image links, plus two int ids and a status flag. Each field has its own getter and setter, and
 * no method links one field to another, so setting post_title leaves title unchanged, and the
 * reverse. A new instance has every string null, both ids 0 and status false.
 */
package welretro.tv.model;

import java.io.Serializable;

public class News implements Serializable {
    /**
     * All ten of these strings start null, and thumbnail below does too.
     */
    String date, img_url,
            url, slug, post_name, post_title, post_date, post_content,
            excerpt, title;
    /**
     * id and ID are two separate int fields, both starting at 0; get_id and set_id reach id, while
     * get_ID and set_ID reach ID.
     */
    int id,ID;
    String thumbnail;
    /**
     * Defaults to false until set_status is called.
     */
    boolean status;

    public boolean get_status() {
        return status;
    }

    public void set_status(boolean status) {
        this.status = status;
    }

    public String get_post_content() {
        return post_content;
    }

    public void set_post_content(String post_content) {
        this.post_content = post_content;
    }

    public String get_post_date() {
        return post_date;
    }

    public void set_post_date(String post_date) {
        this.post_date = post_date;
    }

    public int get_ID() {
        return ID;
    }

    public void set_ID(int ID) {
        this.ID = ID;
    }

    public String get_post_title() {
        return post_title;
    }

    public void set_post_title(String post_title) {
        this.post_title = post_title;
    }

    public String get_post_name() {
        return post_name;
    }

    public void set_post_name(String post_name) {
        this.post_name = post_name;
    }

    public News() {
    }

    public String get_img_url() {
        return img_url;
    }

    /**
     * The parameter has a different name, but the value is stored in img_url.
     */
    public void set_img_url(String img_s) {
        this.img_url = img_s;
    }


    public String get_url() {
        return url;
    }

    public void set_url(String url) {
        this.url = url;
    }

    public String get_thumbnail() {
        return thumbnail;
    }

    public void set_thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String get_slug() {
        return slug;
    }

    public void set_slug(String slug) {
        this.slug = slug;
    }

    public String get_date() {
        return date;
    }

    public void set_date(String date) {
        this.date = date;
    }

    public String get_excerpt() {
        return excerpt;
    }

    public void set_excerpt(String excerpt) {
        this.excerpt = excerpt;
    }


    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public int get_id() {
        return id;
    }

    public void set_id(int id) {
        this.id = id;
    }
}
