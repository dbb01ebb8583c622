/*
 * Loads prayer times from a fixed JSON feed over Volley and stores them in the static list
 * My_Constant.mListSaraNamzTime. fun_Data shows a progress dialog and queues a JsonObjectRequest.
 * The response goes to parseJsonData, which closes the dialog and lets Fun_MainPoints rebuild the
 * list. On success no activity is started and no screen is called back, so the filled list is the
 * only result. A network error finishes the caller and opens ErrorActivity, so the Context must be
 * an Activity.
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

import welretro.tv.ErrorActivity;
import welretro.tv.model.My_Constant;
import welretro.tv.model.SarfaModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_NamzTimes {
    JSONObject obj_Main;
    public Context activity;
    SarfaModel sarfaModel;
    int type = 0;
    ProgressDialog dialog;
    static RequestQueue requestQueue;

    public MyGSon_NamzTimes(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void fun_Data(String site_url) {
        Log.e("volleyError", site_url + "");
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();
        // The URL passed in is only logged and is replaced here, so every call fetches this same
        // feed whatever the caller supplies.
        site_url = "https://newsportal.example/cat_dunya/video_tab_html/prayer_widget_service_json_html.json";

        // JsonObjectRequest parses the body before any listener runs, so a body that is not a JSON
        // object reaches the error listener as a parse error and never reaches parseJsonData.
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

        // retry rethrows, so a 50000 ms timeout or another failure goes to the error listener
        // instead of starting another attempt.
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
            dialog.dismiss();
            Fun_MainPoints();
        } catch (JSONException e) {
            // A missing or non-array "posts", or an entry that is not an object, ends here
            // silently: no error screen opens, and the list stays cleared or partly filled.
            return;
        }
    }

    void Fun_MainPoints() throws JSONException {

        JSONArray array = obj_Main.getJSONArray("posts");
        // The list is cleared before the loop, so each load replaces earlier times instead of
        // adding to them; an empty "posts" array leaves it empty.
        My_Constant.mListSaraNamzTime.clear();
        if (array != null) {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);

                    sarfaModel = new SarfaModel();
                    // Each post becomes one row holding all five prayers.
                    sarfaModel.set_namz_time1(object.optString("Fajr"));
                    sarfaModel.set_namz_name1("فجر");
                    sarfaModel.set_namz_time2(object.optString("Dhuhr"));
                    sarfaModel.set_namz_name2("ظہر");
                    sarfaModel.set_namz_time3(object.optString("Asr"));
                    sarfaModel.set_namz_name3("عصر");
                    sarfaModel.set_namz_time4(object.optString("Maghrib"));
                    sarfaModel.set_namz_name4("مغرب");
                    sarfaModel.set_namz_time5(object.optString("Isha"));
                    sarfaModel.set_namz_name5("عشاء");
                    // Type 4 sets these rows apart from the market rows, which the Sarafa loader
                    // types 1 to 3.
                    sarfaModel.set_type(4);
                    My_Constant.mListSaraNamzTime.add(sarfaModel);
                }
            }
        }
        dialog.dismiss();
    }


}
