/*
 * Serializable record for one media item, holding text, image, video, program and link fields plus
 * display flags and a position. Each field has a plain getter and setter, and no method links one
 * field to another. Several fields start with defaults, so reading them before any setter runs
 * still gives a value rather than null. Getter prefixes vary between get_, get and Get_, so each
 * accessor has to be looked up by name. ModelHome and HomeModelClass group lists of these items,
 * and My_Constant keeps several static lists of them.
 */
package welretro.tv.model;

import java.io.Serializable;

public class ModelClass implements Serializable {
    /**
     * These eleven strings, and the six declared next, start null; none of them has a default.
     */
    private String category, title, description,
            pubDate, largeImageMediaURL, mediaurl, image_url,
            program_date, programurl, localVdourl, video_img;
    /**
     * pubdate here is a separate field from pubDate above: getpubdate and setpubdate reach this
     * one, while getPubDate and setPubDate reach the other.
     */
    private String displayname, actionurl, visible, program_big_img,
            pubdate, big_img;
    private String program_videourl;
    /**
     * Only video_time is initialized, to empty; title_urdu starts null.
     */
    String title_urdu, video_time = "";
    String web_view_path;

    /**
     * prog_url and share_url start with the same base URL, so an item whose setters never run
     * still yields a link rather than null.
     */
    String prog_url = "https://news-channel.example/";
    String share_url = "https://news-channel.example/";
    /**
     * The episode is held as a string and starts as "0".
     */
    String epsoide = "0";
    String prog_name_ur_title = "";
    String description_urdu;
    String program;
    /**
     * Starts false; setStatus is the only way this object changes it.
     */
    boolean Status = false;

    /**
     * Starts at 0; set_myposition stores whatever int it is given, with no range check.
     */
    int myposition = 0;

    /**
     * These three start empty rather than null.
     */
    String custom_imgUrl = "";
    String custom_linkUrl = "";
    String Addid = "";

    /**
     * Defaults to true, so get_isShowAdd reports true until set_isShowAdd(false) is called.
     */
    boolean isShowAdd = true;

    String category_title = "";


    public ModelClass() {
    }

    public int get_myposition() {
        return myposition;
    }

    public void set_myposition(int myposition) {
        this.myposition = myposition;
    }


    public String get_prog_name_ur_title() {
        return prog_name_ur_title;
    }

    public void set_prog_name_ur_title(String prog_name_ur_title) {
        this.prog_name_ur_title = prog_name_ur_title;
    }

    public boolean getStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getcustom_imgUrl() {
        return custom_imgUrl;
    }

    public void setcustom_imgUrl(String custom_imgUrl) {
        this.custom_imgUrl = custom_imgUrl;
    }

    public String getcustom_linkUrl() {
        return custom_linkUrl;
    }

    public void setcustom_linkUrl(String custom_linkUrl) {
        this.custom_linkUrl = custom_linkUrl;
    }

    public String get_video_time() {
        return video_time;
    }

    public void set_video_time(String video_time) {
        this.video_time = video_time;
    }

    public String get_epsoide() {
        return epsoide;
    }

    public void set_epsoide(String epsoide) {
        this.epsoide = epsoide;
    }

    public String get_Addid() {
        return Addid;
    }

    public void set_Addid(String Addid) {
        this.Addid = Addid;
    }

    public boolean get_isShowAdd() {
        return isShowAdd;
    }

    public void set_isShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public String get_share_url() {
        return share_url;
    }

    public void set_share_url(String share_url) {
        this.share_url = share_url;
    }


    public String get_prog_url() {
        return prog_url;
    }

    public void set_prog_url(String prog_url) {
        this.prog_url = prog_url;
    }

    public String get_web_view_path() {
        return web_view_path;
    }

    public void set_web_view_path(String web_view_path) {
        this.web_view_path = web_view_path;
    }

    public String get_title_urdu() {
        return title_urdu;
    }

    public void set_title_urdu(String title_urdu) {
        this.title_urdu = title_urdu;
    }

    public String get_category_title() {
        return category_title;
    }

    public void set_category_title(String category_title) {
        this.category_title = category_title;
    }

    public String get_description_urdu() {
        return description_urdu;
    }

    public void set_description_urdu(String description_urdu) {
        this.description_urdu = description_urdu;
    }

    public String get_program() {
        return program;
    }

    public void set_program(String program) {
        this.program = program;
    }

    public String getpubdate() {
        return pubdate;
    }

    public void setpubdate(String pubdate) {
        this.pubdate = pubdate;
    }


    /**
     * get_bigimage and set_bigimage work on big_img, not on program_big_img.
     */
    public String get_bigimage() {
        return big_img;
    }

    public void set_bigimage(String big_img) {
        this.big_img = big_img;
    }


    public String getlocalVdourl() {
        return localVdourl;
    }

    public void setlocalVdourl(String localVdourl) {
        this.localVdourl = localVdourl;
    }


    /**
     * Returns video_url, which is declared further down and starts as "0", not null.
     */
    public String get_Video_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String get_Video_IMG() {
        return video_img;
    }

    public void setVideo_IMG(String video_img) {
        this.video_img = video_img;
    }


    public String getProgram_videourl() {
        return program_videourl;
    }

    public void setProgram_videourl(String program_videourl) {
        this.program_videourl = program_videourl;
    }

    public String getProgram_big_img() {
        return program_big_img;
    }

    public void setProgram_big_img(String program_big_img) {
        this.program_big_img = program_big_img;
    }

    public String getProgram_date() {
        return program_date;
    }

    public void setProgram_date(String program_date) {
        this.program_date = program_date;
    }

    public String getProgramurl() {
        return programurl;
    }

    public void setProgramurl(String programurl) {
        this.programurl = programurl;
    }

    /**
     * Get_displayname, Get_actionurl and Get_visible use a capital G; visible is held as a string,
     * not a boolean.
     */
    public String Get_displayname() {
        return displayname;
    }

    public void set_displayname(String displayname) {
        this.displayname = displayname;
    }

    public String Get_actionurl() {
        return actionurl;
    }

    public void set_actionurl(String actionurl) {
        this.actionurl = actionurl;
    }

    public String Get_visible() {
        return visible;
    }

    public void set_visible(String visible) {
        this.visible = visible;
    }


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * linkurl is declared lower down and starts with a base URL.
     */
    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getLargeImageMediaURL() {
        return largeImageMediaURL;
    }

    public void setLargeImageMediaURL(String largeImageMediaURL) {
        this.largeImageMediaURL = largeImageMediaURL;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setMediaurl(String Mediaurl) {
        this.mediaurl = Mediaurl;
    }

    public String getimage_url() {
        return image_url;
    }

    public void setimage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Field initializers run at construction whatever their position in the class, so declaring
     * these after the methods does not change their starting values.
     */
    private String video_url = "0";

    private String linkurl = "https://news-channel.example";
    /**
     * Both live links start as the same stream URL; each can be replaced on its own through its
     * setter.
     */
    String myLiveLink = "http://live.news-channel.example/live/mp4:stream_1/playlist.m3u8";
    String myLiveLink_PK = "http://live.news-channel.example/live/mp4:stream_1/playlist.m3u8";

    public String get_myLiveLink() {
        return myLiveLink;
    }

    public void set_myLiveLink(String myLiveLink) {
        this.myLiveLink = myLiveLink;
    }


    public String get_myLiveLink_PK() {
        return myLiveLink_PK;
    }

    public void set_myLiveLink_PK(String myLiveLink_PK) {
        this.myLiveLink_PK = myLiveLink_PK;
    }


}
