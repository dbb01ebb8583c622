/*
 * Fetches a small JSON object and, when its "ww" field is not blank, stores one ModelClass built
 * from its top-level fields in My_Constant.Loasding_List_CustomEvent. It then calls
 * HomeActivity.fun_custom, so the Context passed in must be a HomeActivity for that cast to work.
 * Unlike the other loaders it shows no dialog and opens no error screen. Request errors are only
 * logged, and a JSONException from parsing is ignored.
 */
package welretro.tv.GsonLoaderClass;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import welretro.tv.NewDesign.HomeActivity;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_CustomEvent {
    public Context activity;
    JSONObject obj_Main;
    ModelClass modelClass;
    int type = 0;
    static RequestQueue requestQueue;

    public MyGSon_CustomEvent(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }


    /**
     * The response goes to parseJsonData. The only effects a caller can see are the shared list
     * and the HomeActivity callback.
     */
    public void fun_Data(String uRLString) {
        Log.e("volleyError", "" + uRLString);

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


            }
        });

        // retry rethrows, so a failed attempt goes to the error listener instead of repeating.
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
            Fun_MainPoints();

        } catch (JSONException e) {
        }


    }

    void Fun_MainPoints() throws JSONException {
        // Clearing comes first, so a response without a usable "ww" also removes an entry stored
        // by an earlier load.
        My_Constant.Loasding_List_CustomEvent.clear();
        if (obj_Main != null) {
            String ww = obj_Main.optString("ww");
            String pk = obj_Main.optString("pk");


            // Only "ww" is checked. A value made only of spaces trims to length 0, so nothing is
            // stored, while "pk" is stored as is even when empty. At most one entry is ever added.
            if (ww.trim().length() > 0) {
                ModelClass mc = new ModelClass();
                // optBoolean gives false for a missing or non-boolean key and optString gives an
                // empty string, so a partial response still builds the entry.
                mc.setStatus(obj_Main.optBoolean("Status"));
                mc.setcustom_imgUrl(obj_Main.optString("imgUrl"));
                mc.setcustom_linkUrl(obj_Main.optString("linkUrl"));
                mc.set_myLiveLink(ww);
                mc.set_myLiveLink_PK(pk);
                mc.set_Addid(obj_Main.optString("Addid"));
                mc.set_isShowAdd(obj_Main.optBoolean("isShowAdd"));
                My_Constant.Loasding_List_CustomEvent.add(mc);

            }
        }
        // fun_custom runs only when the entry was added, so a blank "ww" never reaches
        // HomeActivity.
        if (My_Constant.Loasding_List_CustomEvent.size()>0){
            ((HomeActivity) activity).fun_custom();
        }

    }


}
