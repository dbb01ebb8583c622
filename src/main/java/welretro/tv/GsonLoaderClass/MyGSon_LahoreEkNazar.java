/*
 * Downloads a JSON object whose "post" array lists sections, each with a "mainTitle" and an
 * optional "mainpoint" array of items holding "title" and "mURL". Each section becomes a
 * ModelLahoreEknaz in the shared list My_Constant.mListLahoreEknaz.
 * LahoreEkNazarmain.funSetAdopter is then called, so the Context must be that activity. fun_Data
 * shows a progress dialog and queues the GET request. Request errors and JSONExceptions open
 * ErrorActivity and finish the activity.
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import welretro.tv.ErrorActivity;
import welretro.tv.My_TabLayout.LahoreEkNazarmain;
import welretro.tv.model.ModelItme;
import welretro.tv.model.ModelLahoreEknaz;
import welretro.tv.model.My_Constant;
import welretro.tv.model.SarfaModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_LahoreEkNazar {
    public Context activity;
    JSONObject obj_Main;
    SarfaModel modelClass;
    /**
     * Created in fun_Data and dismissed during parsing, so fun_Data must run first.
     */
    ProgressDialog dialog;
    static RequestQueue requestQueue;
    int type = 0;

    public MyGSon_LahoreEkNazar(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    /**
     * The argument is only logged, and the request below uses a fixed address.
     */
    public void fun_Data(String uRLString) {
        Log.e("volleyError", "" + uRLString);
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, "https://media-portal.example/LahoreEknazarmian.json??", null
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
            // Dismissing before parsing closes the dialog even when Fun_MainPoints throws.
            dialog.dismiss();
            Fun_MainPoints();

        } catch (JSONException e) {
            activity.startActivity(new Intent(activity, ErrorActivity.class));
            ((Activity) activity).finish();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

    void Fun_MainPoints() throws JSONException, UnsupportedEncodingException {


        // getJSONArray throws when "post" is absent, and that happens before the clear, so earlier
        // data stays in the list and ErrorActivity opens.
        JSONArray jsonArray = obj_Main.getJSONArray("post");
        // The list is cleared once the array has been read, so a reload replaces the sections
        // instead of appending to them.
        My_Constant.mListLahoreEknaz.clear();
        if (jsonArray != null) {


            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    ModelLahoreEknaz ml = new ModelLahoreEknaz();
                    // optString gives an empty string for a missing title, so the section is still
                    // added.
                    ml.set_mainTitle(""+jsonObject.optString("mainTitle"));
                    ArrayList<ModelItme> mList = new ArrayList<>();
                    // optJSONArray returns null when "mainpoint" is missing or not an array, and
                    // the check below handles that without throwing.
                    JSONArray jsonArray2 = jsonObject.optJSONArray("mainpoint");
                    if (jsonArray2 != null && jsonArray2.length() > 0) {
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            ModelItme mItme = new ModelItme();
                            JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
                            mItme.set_title(""+jsonObject2.optString("title"));
                            mItme.set_mURL(""+jsonObject2.optString("mURL"));

                            mList.add(mItme);
                        }
                        // set_mList runs only for a non-empty "mainpoint". Example: sections
                        // [{mainTitle "A", two items}, {mainTitle "B"}] give two entries, A with a
                        // list of two ModelItme and B with no list set.
                        ml.set_mList(mList);
                    }

                    My_Constant.mListLahoreEknaz.add(ml);


                }
            }


        }

        // This point is reached only when parsing finished, so the activity receives the complete
        // list.
        dialog.dismiss();
        ((LahoreEkNazarmain) activity).funSetAdopter();


    }
}
