/*
 * Holds app-wide shared state in static fields: many lists of model objects and one live stream
 * URL, each starting empty or with a default. Any code that reads or changes these fields sees the
 * same objects for the life of the process, so filling a list in one place makes it visible
 * everywhere. Nothing here synchronizes access to them. The constructor does nothing, as all of
 * the state is static.
 */
package welretro.tv.model;

import java.util.ArrayList;
import java.util.List;

public class My_Constant {

    /**
     * Every list here is mutable and non-final, so it can be cleared in place or replaced
     * outright; code still holding an old reference keeps the replaced list.
     */
    public static ArrayList<ModelLahoreEknaz> mListLahoreEknaz = new ArrayList<>();
    public static List<ModelClass> Loasding_List_1 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_programPart = new ArrayList<ModelClass>();
    /**
     * Non-final, so assigning a new value changes the URL for every later reader.
     */
    public static String LIVENEWS_LARGE = "http://live.news-channel.example/live/mp4:stream_1/playlist.m3u8";

    public static List<ModelClass> Loasding_List_all = new ArrayList<ModelClass>();
    /**
     * Holds BulatinMain groups, each of which carries its own list of ModelBulatin entries.
     */
    public static List<BulatinMain> mListButtain = new ArrayList<BulatinMain>();
    /**
     * These six lists all hold SarfaModel objects, the same type whether a list holds price rows
     * or namz rows.
     */
    public static List<SarfaModel> mListSarafaCurrency = new ArrayList<SarfaModel>();
    public static List<SarfaModel> mListSarafasarafa = new ArrayList<SarfaModel>();
    public static List<SarfaModel> mListSarafapoluty = new ArrayList<SarfaModel>();
    public static List<SarfaModel> mListSaraNamzTime = new ArrayList<SarfaModel>();
    public static List<SarfaModel> mListSaraNamzTime2 = new ArrayList<SarfaModel>();
    public static List<SarfaModel> mListSarafnamz = new ArrayList<SarfaModel>();
    public static List<ModelClass> Loasding_List_program = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_all_VOD = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_CustomEvent = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_2 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_3 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_4 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_5 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_6 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_7 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_8 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_9 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_10 = new ArrayList<ModelClass>();
    public static List<ModelClass> Loasding_List_11 = new ArrayList<ModelClass>();
    public static List<ModelClass> LoasdingList_Programs = new ArrayList<ModelClass>();
    public static ArrayList<Main_Points> LoasdingList_main = new ArrayList<Main_Points>();
    public static ArrayList<Main_Points> sidbarListitsm = new ArrayList<Main_Points>();

    public static List<CustomModel> ListCustome = new ArrayList<>();


    public My_Constant() {
    }

}
