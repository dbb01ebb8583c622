/*
 * Downloads a JSON object whose "posts" value is an object of named arrays. Each name becomes a
 * BulatinMain holding the ModelBulatin entries (video time and link) of its array. Results go to
 * the shared list My_Constant.mListButtain, and then HeadLinesActivity.funSetAdopter is called, so
 * the Context must be that activity. fun_Data shows a progress dialog and queues the request.
 * Request errors and JSONExceptions open ErrorActivity and finish the activity.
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
import java.util.Iterator;

import welretro.tv.ErrorActivity;
import welretro.tv.My_TabLayout.HeadLinesActivity;
import welretro.tv.model.BulatinMain;
import welretro.tv.model.ModelBulatin;
import welretro.tv.model.My_Constant;
import welretro.tv.model.SarfaModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_HeadLines {
    public Context activity;
    JSONObject obj_Main;
    SarfaModel modelClass;
    /**
     * Created in fun_Data and dismissed during parsing, so fun_Data must run first.
     */
    ProgressDialog dialog;
    static RequestQueue requestQueue;
    int type = 0;

    public MyGSon_HeadLines(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    /**
     * The argument is only logged: the request below uses a fixed address, so the URL passed in
     * does not change what is fetched.
     */
    public void fun_Data(String uRLString) {
        Log.e("volleyError", "" + uRLString);
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "https://media-portal.example/cat_dunya/7_days_bulatin_headlines.json????", null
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
     * The headline list is cleared first, so loading it again replaces the entries.
     */
    void Fun_MainPoints() throws JSONException {
        My_Constant.mListButtain.clear();


        // getJSONObject throws when "posts" is missing or not an object. The list is then left
        // empty by the clear above, and ErrorActivity opens.
        JSONObject jsonObject = obj_Main.getJSONObject("posts");
        if (jsonObject != null) {

            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = null;
                try {
                    // getString returns the array as text, which is parsed back into a JSONArray
                    // below. A key whose value is not an array makes that parse throw, the whole
                    // load stops and ErrorActivity opens.
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The key becomes the group name. Example: posts {"A": [x, y], "B": []} gives two
                // groups, A with two entries and B with none.
                BulatinMain main = new BulatinMain();
                main.set_name(key);

                // A key whose getString failed gets no group at all.
                if (value != null) {

                    JSONArray jsonArray = new JSONArray(value);
                    ArrayList<ModelBulatin> mListButtain = new ArrayList<>();
                    // An empty array still produces a group, holding an empty entry list.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                            ModelBulatin mb = new ModelBulatin();
                            // optString returns an empty string for a missing field, so an entry
                            // is kept even without a time or a link.
                            mb.set_video_time(jsonObject2.optString("video_time"));
                            mb.set_video_link(jsonObject2.optString("video_link"));
                            mListButtain.add(mb);
                        }
                    }

                    main.set_mListButtain(mListButtain);
                    My_Constant.mListButtain.add(main);
                }
            }

        }

        // This point is reached only when every key parsed, so the activity receives the complete
        // list.
        dialog.dismiss();
        ((HeadLinesActivity) activity).funSetAdopter();


    }
}
