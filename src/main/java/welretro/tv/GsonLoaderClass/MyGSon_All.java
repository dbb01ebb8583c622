/*
 * Fetches a JSON object with Volley, turns each entry of its "posts" array into a ModelClass and
 * hands the list to a DynamicFragment. fun_Data shows a progress dialog and queues a GET request.
 * A success response goes to parseJsonData, which dismisses the dialog and calls Fun_MainPoints to
 * build the list. A request or parse failure opens ErrorActivity and finishes the caller, so the
 * Context given to the constructor must be an Activity.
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
import welretro.tv.model.ModelClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_All {
    public Context activity;
    JSONObject obj_Main;
    ModelClass modelClass;
    /**
     * Created in fun_Data and dismissed by the parse methods, so fun_Data must run on this
     * instance before any parsing.
     */
    ProgressDialog dialog;
    int type = 0;
    /**
     * Reused on every load: Fun_MainPoints clears and refills it, and the same list instance goes
     * to the fragment each time.
     */
    List<ModelClass> Loasding_ListData = new ArrayList<>();
    DynamicFragment dynamicFragment;
    static RequestQueue requestQueue;

    public MyGSon_All(Context activity, int type, DynamicFragment dynamicFragment) {
        this.activity = activity;
        this.dynamicFragment = dynamicFragment;
        this.type = type;
    }


    /**
     * Volley delivers the response on the main thread by default, so parsing and the fragment
     * callback run there.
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
                // The dialog closes first, then ErrorActivity starts and the requesting activity
                // finishes, which removes it from the back stack.
                dialog.dismiss();
                Intent intent = new Intent(activity, ErrorActivity.class);
                activity.startActivity(intent);
                ((Activity) activity).finish();


            }
        });

        // The retry policy gives each attempt a 50000 ms timeout, and its retry method rethrows,
        // so a failed attempt goes to the error listener instead of being retried.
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
     * A JSONException from parsing opens ErrorActivity, as a failed request does.
     */
    void parseJsonData(JSONObject jsonObject) {
        this.obj_Main = jsonObject;
        try {
            // Dismissing before parsing means the dialog is gone even when Fun_MainPoints throws.
            dialog.dismiss();
            Fun_MainPoints();

        } catch (JSONException e) {
            activity.startActivity(new Intent(activity, ErrorActivity.class));
            ((Activity) activity).finish();
        }


    }

    void Fun_MainPoints() throws JSONException {
        // getJSONArray throws when "posts" is missing or not an array, and this happens before the
        // clear. The list then keeps its old contents, the fragment is not called and the catch in
        // parseJsonData opens ErrorActivity.
        JSONArray data = obj_Main.getJSONArray("posts");
        Loasding_ListData.clear();
        if (data != null) {
            // Entries keep their order: three entries in "posts" give three ModelClass objects at
            // indexes 0, 1 and 2. getJSONObject throws on an entry that is not an object, which
            // aborts the whole load.
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                modelClass = new ModelClass();
                // optString gives an empty string for a missing key, so absent fields never stop
                // parsing. One key can feed several setters, as "videourl" and "big_img" do below.
                modelClass.set_title_urdu(object.optString("title_urdu"));
                modelClass.set_category_title(object.optString("category_title"));
                modelClass.set_description_urdu(object.optString("description_urdu"));
                modelClass.set_bigimage(object.optString("big_img"));
                modelClass.set_video_time(object.optString("video_time"));
                modelClass.setlocalVdourl(object.optString("videourl"));
                modelClass.set_web_view_path(object.optString("web_view_path"));


                modelClass.setimage_url(object.optString("mediaurl"));
                modelClass.setProgramurl(object.optString("programurl"));

                modelClass.setVideo_url(object.optString("videourl"));
                modelClass.setVideo_IMG(object.optString("big_img"));
                modelClass.setPubDate(object.optString("pubDate"));
                modelClass.setTitle(object.optString("title"));
                modelClass.setDescription(object.optString("description"));
                modelClass.setCategory(object.optString("category"));
                modelClass.setLargeImageMediaURL(object.optString("big_img"));
                modelClass.setMediaurl(object.optString("smal_img"));
                modelClass.setLinkurl(object.optString("link"));
                Loasding_ListData.add(modelClass);

            }
        }
        dialog.dismiss();
        // An empty "posts" array still reaches this call, so the fragment receives an empty list.
        dynamicFragment.funSetData(Loasding_ListData);
    }
}
