/*
 * Fetches a list of program episodes from the caller's URL and passes the parsed entries to
 * NewsVODeatailsClass through funSetAdopterforPrograms. fun_Data shows a progress dialog and
 * queues a JsonObjectRequest. parseJsonData closes the dialog and runs Fun_MainPoints, which maps
 * each element of "posts" to a ModelClass in this instance's list. Network errors and a missing
 * "posts" array both open ErrorActivity and finish the caller. The Context must be a
 * NewsVODeatailsClass, because the success path casts it to that type.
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
import welretro.tv.NewsVODeatailsClass;
import welretro.tv.model.ModelClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_ProgramHome {
    JSONObject obj_Main;
    public int position = 0;
    String name = "";
    public Context activity;
    int type = 0;
    ProgressDialog dialog;
    static RequestQueue requestQueue;
    /**
     * This list is rebuilt on every parse and handed to the activity; it belongs to this instance,
     * so separate loaders each fill their own.
     */
    List<ModelClass> LoasdingList_ = new ArrayList<>();


    public MyGSon_ProgramHome(Context activity, int type, int position, String name) {
        this.activity = activity;
        this.type = type;
        this.position = position;
        this.name = name;
    }

    public void fun_Data(String site_url) {
        Log.e("volleyError", site_url + "");
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();
        // Volley parses the body into a JSONObject before onResponse runs, so a non-JSON body is
        // reported to the error listener instead.
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, site_url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                parseJsonData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("LoaderError", "MyGSon_1 : " + error);
                dialog.dismiss();
                Intent in = new Intent(activity, ErrorActivity.class);
                activity.startActivity(in);
                ((Activity) activity).finish();
            }
        });

        // The retry method rethrows, so a 50000 ms timeout or another failure goes to the error
        // listener instead of starting another attempt.
        RetryPolicy policy = new RetryPolicy() {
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
        };
        jsonReq.setRetryPolicy(policy);
        // One request queue is shared by every call, so its threads are started only once.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity);
        }
        requestQueue.add(jsonReq);
    }

    void parseJsonData(JSONObject jObj) {
        try {
            obj_Main = jObj;
            // Dismissing here covers the path where "posts" is missing and parsing stops before
            // the later dismiss; ErrorActivity then opens.
            dialog.dismiss();
            Fun_MainPoints();
        } catch (JSONException e) {
            activity.startActivity(new Intent(activity, ErrorActivity.class));
            ((Activity) activity).finish();
        }
    }

    void Fun_MainPoints() throws JSONException {

        // The throw for a missing or non-array "posts" happens before the list is cleared, so the
        // list keeps its previous entries while ErrorActivity opens.
        JSONArray array = obj_Main.getJSONArray("posts");
        LoasdingList_.clear();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element has its own try: an entry that is not an object, or any exception
                // while mapping it, drops only that entry. For example, posts of [object, 5,
                // object] give a list of two items.
                try {
                    JSONObject object = array.getJSONObject(i);
                    ModelClass mc = new ModelClass();
                    mc.set_share_url(object.optString("share_url"));
                    mc.set_prog_url(object.optString("prog_url"));
                    mc.set_epsoide(object.optString("episode_id"));
                    mc.set_program(object.optString("program"));
                    mc.set_bigimage(object.optString("big_img"));
                    mc.setlocalVdourl(object.optString("videourl"));
                    mc.setimage_url(object.optString("mediaurl"));
                    mc.setProgramurl(object.optString("programurl"));
                    mc.setVideo_url(object.optString("videourl"));
                    mc.setVideo_IMG(object.optString("big_img"));
                    mc.setPubDate(object.optString("pubDate"));
                    // The title setter reads prog_name_ur_title and the Urdu-title setter reads
                    // title, the reverse of how MyGSon_Program maps these keys.
                    mc.setTitle(object.optString("prog_name_ur_title"));
                    mc.set_title_urdu(object.optString("title"));
                    mc.setDescription(object.optString("description"));
                    mc.setCategory(object.optString("category"));
                    mc.setLargeImageMediaURL(object.optString("big_img"));
                    mc.setMediaurl(object.optString("smal_img"));
                    LoasdingList_.add(mc);
                } catch (Exception e) {
                }
            }
        }
        // The activity is called even when nothing loaded, so an empty "posts" array passes it an
        // empty list.
        dialog.dismiss();
        ((NewsVODeatailsClass) activity).funSetAdopterforPrograms(LoasdingList_);
    }

}
