/*
 * Loads a JSON object whose "posts" array holds groups, each with a "newsdata" array of items, and
 * builds one HomeModelClass per group holding that group's ModelClass items. While parsing, every
 * item is also added to the shared list My_Constant.Loasding_List_all. An item whose category is
 * PROGRAMS or VOD also goes to the matching shared list. fun_Data shows a progress dialog and
 * queues the GET request, the response passes through parseJsonData to Fun_MainPoints, and the
 * group list ends at DynamicFragment.funHomeViewdata. A request or parse failure opens
 * ErrorActivity and finishes the calling Activity.
 */
package welretro.tv.GsonLoaderClass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import welretro.tv.ErrorActivity;
import welretro.tv.NewDesign.DynamicFragment;
import welretro.tv.model.HomeModelClass;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_All_home {
    public Context activity;
    JSONObject obj_Main;
    ModelClass modelClass;
    /**
     * Created in fun_Data and dismissed in parseJsonData and Fun_MainPoints, so fun_Data must be
     * called first on this instance.
     */
    ProgressDialog dialog;
    int type = 0;
    /**
     * Cleared and refilled on each load, and the same instance is passed to the fragment every
     * time.
     */
    List<HomeModelClass> LoasdingList_home = new ArrayList<>();
    DynamicFragment dynamicFragment;
    static RequestQueue requestQueue;

    public MyGSon_All_home(Context activity, int type, DynamicFragment dynamicFragment) {
        this.activity = activity;
        this.dynamicFragment = dynamicFragment;
        this.type = type;
    }


    /**
     * The Context must be an Activity, because the error listener casts it in order to finish it.
     */
    public void fun_Data(String uRLString) {
        Log.e("volleyError", "" + uRLString);
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, uRLString, null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseJsonData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("LoaderError", "MyGSon_1 : " + volleyError);
                dialog.dismiss();
                Intent intent = new Intent(activity,ErrorActivity.class);
                activity.startActivity(intent);
                ((Activity)activity).finish();


            }
        });

        // Each attempt times out after 50000 ms, and retry rethrows, so a failure is not retried.
        jsonObjectRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // One request queue is shared by every call, so its threads are started only once.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity);
        }
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * The dialog is dismissed before parsing, so it closes even when Fun_MainPoints throws. A
     * JSONException then replaces the screen with ErrorActivity.
     */
    void parseJsonData(JSONObject jsonObject) {
        this.obj_Main = jsonObject;
        try {
            dialog.dismiss();
            Fun_MainPoints();

        } catch (JSONException e) {
            activity.startActivity(new Intent(activity, ErrorActivity.class));
            ((Activity) activity).finish();
        }


    }

    /**
     * The three shared lists are cleared before parsing, so a parse that fails midway leaves them
     * partly filled with the current response, and ErrorActivity opens.
     */
    void Fun_MainPoints() throws JSONException {
        LoasdingList_home.clear();
        My_Constant.Loasding_List_all.clear();
        My_Constant.Loasding_List_program.clear();
        My_Constant.Loasding_List_all_VOD.clear();

        JSONArray data = obj_Main.getJSONArray("posts");
        // An empty "posts" array skips the loop, so all four lists stay empty and the fragment is
        // called with an empty group list.
        if (data != null && data.length() > 0) {


            for (int i = 0; i < data.length(); i++) {
                HomeModelClass hmc = new HomeModelClass();

                JSONObject object = data.getJSONObject(i);
                // getJSONArray throws when an entry has no "newsdata" array, which aborts the
                // whole parse: the fragment callback is skipped and ErrorActivity opens.
                JSONArray jsonArray = object.getJSONArray("newsdata");
                // Each group gets a new list, so each HomeModelClass holds only its own items.
                List<ModelClass> Loasding_ListData = new ArrayList<>();
                Loasding_ListData.clear();
                if (jsonArray != null) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object2 = jsonArray.getJSONObject(j);
                        modelClass = new ModelClass();

                        modelClass.set_category_title(object2.optString("category_title"));
                        modelClass.set_video_time(object2.optString("video_time"));
                        modelClass.set_title_urdu(object2.optString("title_urdu"));
                        modelClass.set_description_urdu(object2.optString("description_urdu"));
                        modelClass.set_bigimage(object2.optString("big_img"));
                        modelClass.setlocalVdourl(object2.optString("videourl"));
                        modelClass.set_web_view_path(object2.optString("web_view_path"));


                        modelClass.setimage_url(object2.optString("mediaurl"));
                        modelClass.setProgramurl(object2.optString("programurl"));

                        modelClass.setVideo_url(object2.optString("videourl"));
                        modelClass.setVideo_IMG(object2.optString("big_img"));
                        modelClass.setPubDate(object2.optString("pubDate"));
                        modelClass.set_video_time(object2.optString("video_time"));
                        modelClass.setTitle(object2.optString("title"));
                        modelClass.setDescription(object2.optString("description"));
                        modelClass.setCategory(object2.optString("category"));
                        modelClass.setLargeImageMediaURL(object2.optString("big_img"));
                        modelClass.setMediaurl(object2.optString("smal_img"));
                        modelClass.setLinkurl(object2.optString("link"));
                        modelClass.set_prog_name_ur_title(object2.optString("prog_name_ur_title"));
                        // The position is the index inside this group's newsdata, not across
                        // groups. For groups with items [a, b] and [c], the positions are 0, 1 and
                        // 0.
                        modelClass.set_myposition(j);
                        Loasding_ListData.add(modelClass);
                        // The match ignores case, so "programs" or "Vod" also count, and any other
                        // category goes only to the all-items list. Example: groups [a(VOD),
                        // b(PROGRAMS)] and [c(NEWS)] give all = a, b, c; programs = b; VOD = a.
                        if (object2.optString("category").equalsIgnoreCase("PROGRAMS")) {
                            My_Constant.Loasding_List_program.add(modelClass);
                        } else if (object2.optString("category").equalsIgnoreCase("VOD")) {
                            My_Constant.Loasding_List_all_VOD.add(modelClass);
                        }
                        My_Constant.Loasding_List_all.add(modelClass);
                    }
                    // A group is added after its items are parsed, so the home list follows the
                    // order of "posts".
                    hmc.set_List_data(Loasding_ListData);
                    LoasdingList_home.add(hmc);
                }

            }
        }
        dialog.dismiss();

        // The shared lists are complete by the time the fragment is called.
        dynamicFragment.funHomeViewdata(LoasdingList_home);
    }
}
