/*
 * Loads poultry, currency and gold market rates from a fixed JSON feed into three static lists in
 * My_Constant, then asks SarafaActivity to redraw. fun_Data shows a progress dialog and queues a
 * JsonObjectRequest. parseJsonData closes the dialog and calls Fun_MainPoints, which reads the
 * "posts" object and fills one list per market array. A network failure or a missing "posts"
 * object opens ErrorActivity and finishes the caller. The Context must be a SarafaActivity for the
 * refresh call, and an Activity for the error paths.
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

import welretro.tv.ErrorActivity;
import welretro.tv.My_TabLayout.SarafaActivity;
import welretro.tv.model.My_Constant;
import welretro.tv.model.SarfaModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGSon_Sarafa {
    JSONObject obj_Main;
    public Context activity;
    SarfaModel sarfaModel;
    int type = 0;
    ProgressDialog dialog;
    static RequestQueue requestQueue;

    public MyGSon_Sarafa(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void fun_Data(String site_url) {
        Log.e("volleyError", site_url + "");
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait ...");
        dialog.show();
        // The caller's URL is only logged and then overwritten, so every call fetches this feed.
        site_url = "https://newsportal.example/cat_dunya/currency_gold_chgicken_market.json??";

        // A body that is not a JSON object fails in Volley's parsing step and goes to the error
        // listener, never to parseJsonData.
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
        // listener instead of repeating the request.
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
            // The dialog is closed before parsing; a missing "posts" object opens ErrorActivity.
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
        // getJSONObject throws before the three lists are cleared, so a response without a "posts"
        // object leaves the previous rates in place while ErrorActivity opens.
        JSONObject posts = obj_Main.getJSONObject("posts");
        My_Constant.mListSarafapoluty.clear();
        My_Constant.mListSarafaCurrency.clear();
        My_Constant.mListSarafasarafa.clear();


        if (posts != null) {
            // optJSONArray returns null for a missing or non-array key, so each market is
            // optional: an absent chicken_market just leaves its list empty while the other
            // markets still load.
            JSONArray array = posts.optJSONArray("chicken_market");
            if (array != null) {
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        // An entry that is not an object throws here and aborts the whole parse,
                        // so lists filled before it stay partly built and ErrorActivity opens.
                        JSONObject object = array.getJSONObject(i);

                        sarfaModel = new SarfaModel();
                        sarfaModel.set_name(object.optString("name"));
                        sarfaModel.set_price(object.optString("price"));
                        // Types 1, 2 and 3 tell poultry, currency and gold rows apart within the
                        // one SarfaModel class.
                        sarfaModel.set_type(1);
                        My_Constant.mListSarafapoluty.add(sarfaModel);
                    }
                }
            }

            JSONArray array2 = posts.optJSONArray("currency_market");
            if (array2 != null) {
                if (array2.length() > 0) {
                    for (int i = 0; i < array2.length(); i++) {
                        JSONObject object = array2.getJSONObject(i);

                        sarfaModel = new SarfaModel();
                        sarfaModel.set_currency(object.optString("currency"));
                        sarfaModel.set_purchase_price(object.optString("purchase_price"));
                        sarfaModel.set_sale_price(object.optString("sale_price"));
                        sarfaModel.set_type(2);
                        My_Constant.mListSarafaCurrency.add(sarfaModel);
                    }
                }
            }

            JSONArray array3 = posts.optJSONArray("gold_market");
            if (array3 != null) {
                if (array3.length() > 0) {
                    for (int i = 0; i < array3.length(); i++) {
                        JSONObject object = array3.getJSONObject(i);

                        sarfaModel = new SarfaModel();
                        sarfaModel.set_gold(object.optString("gold"));
                        sarfaModel.set_toola_rate(object.optString("toola_rate"));
                        // The feed's 10_gram_rate key fills the gram rate, next to the tola rate.
                        sarfaModel.set_gram_rate(object.optString("10_gram_rate"));
                        sarfaModel.set_type(3);
                        My_Constant.mListSarafasarafa.add(sarfaModel);
                    }
                }
            }
        }
        // If all three lists end empty, as with posts {} where every market array is absent,
        // funSetAdopter is not called. With only a gold_market of two entries, the gold list holds
        // two rows and the call is made.
        dialog.dismiss();

        // The activity is told to refresh when any market has rows.
        if (My_Constant.mListSarafasarafa.size() > 0 || My_Constant.mListSarafaCurrency.size() > 0
                || My_Constant.mListSarafapoluty.size() > 0) {
            ((SarafaActivity) activity).funSetAdopter();
        }
    }
}
