/*
 * Fetches the headline menu as raw text over Volley, turns each entry of its "posts" array into a
 * Main_Points item, and then replaces the calling activity with HomeActivity. fun_HeadlinesGetData
 * shows a progress dialog and queues the request. The response flows through parseJsonData into
 * Fun_MainPoints, which fills two static lists in My_Constant before starting HomeActivity. A
 * network failure or unreadable JSON closes the dialog and swaps the caller for ErrorActivity
 * instead. The Context passed in must be an Activity, because every exit path casts it in order to
 * finish it.
 */
package welretro.tv.GsonLoaderClass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

import welretro.tv.ErrorActivity;
import welretro.tv.NewDesign.HomeActivity;
import welretro.tv.model.Main_Points;
import welretro.tv.model.My_Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_MainLoader {
    JSONObject obj_Main;
    public Context activity;
    Main_Points main_points;
    int type = 0;
    ProgressDialog dialog;
    static RequestQueue requestQueue;

    public MyGSon_MainLoader(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void fun_HeadlinesGetData(String site_url) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();
        // A StringRequest built without a method argument issues a GET and hands the body over as
        // plain text, so JSON problems surface in parseJsonData rather than in the error listener.
        StringRequest jsonReq = new StringRequest(site_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseJsonData(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Connection failures, timeouts and HTTP error statuses all end here: the dialog
                // closes and ErrorActivity replaces the caller.
                Log.e("LoaderError", "MyGSon_MainLoader : " + error);
                dialog.dismiss();
                Intent in = new Intent(activity, ErrorActivity.class);
                activity.startActivity(in);
                ((Activity) activity).finish();
            }
        });

        // The retry method rethrows, so a timeout of 50000 ms or another failure goes to the error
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

    void parseJsonData(String response) {
        try {
            // A response that is not a JSON object, or a post list that can't be read, opens
            // ErrorActivity as a failed request does.
            obj_Main = new JSONObject(response);
            Fun_MainPoints();
        } catch (JSONException e) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, ErrorActivity.class));
            ((Activity) activity).finish();
        }
    }

    /**
     * Rebuilds both static lists from scratch on each call. getJSONArray throws when "posts" is
     * missing or not an array, and getJSONObject throws for an entry that is not an object. Both
     * escape the inner try, which only catches encoding errors, and reach parseJsonData's error
     * path, leaving the lists cleared or partly filled.
     */
    void Fun_MainPoints() throws JSONException {

        JSONArray array = obj_Main.getJSONArray("posts");
        My_Constant.LoasdingList_main.clear();
        My_Constant.sidbarListitsm.clear();
        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {

                    JSONObject object = array.getJSONObject(i);

                    main_points = new Main_Points();
                    main_points.set_Type(object.optString("Type"));
                    main_points.set_name(object.optString("name"));
                    // The Urdu name is turned back into its ISO-8859-1 bytes and decoded as UTF-8.
                    // This restores UTF-8 text that was read as Latin-1, which Volley's
                    // StringRequest does when the response names no charset.
                    main_points.set_name_urdu(new String(object.optString("name_urdu").getBytes("ISO-8859-1"), "UTF-8"));
                    main_points.set_url_(object.optString("url"));
                    main_points.set_url_icon(object.optString("icon_url"));

                    // The same Main_Points object goes into both lists, so a change made through
                    // one list shows in the other.
                    My_Constant.LoasdingList_main.add(main_points);
                    My_Constant.sidbarListitsm.add(main_points);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        dialog.dismiss();
        // Only the main list is reversed: with posts A, B, C the main list becomes C, B, A while
        // the sidebar list stays A, B, C.
        java.util.Collections.reverse(My_Constant.LoasdingList_main);
        // HomeActivity starts even when "posts" is an empty array, and in that case both lists are
        // empty.
        Intent i = new Intent(activity, HomeActivity.class);
        activity.startActivity(i);
        ((Activity) activity).finish();
    }

}
