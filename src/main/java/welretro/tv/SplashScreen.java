/*
 * Launch screen: logs an analytics event, then closes at once if started with "Exit me" set to
 * true. Otherwise it requests any missing permissions and, without waiting for the answers, starts
 * the main JSON load when online or shows an alert that closes it when offline. Permission answers
 * only record permission names in a string when the first one is denied.
 */
package welretro.tv;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import welretro.tv.GsonLoaderClass.MyGSon_MainLoader;
import welretro.tv.model.ConnectionDetector;

public class SplashScreen extends Activity {
    ConnectionDetector conection_detecter;

    /**
     * Request code that ties requestPermissions in checkPermissions to the case in
     * onRequestPermissionsResult.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;


    /**
     * Permissions checked at startup; only those not yet granted are requested.
     */
    String[] permissionsList = {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WAKE_LOCK,
    };
    /**
     * Each denial appends a newline and every name in permissionsList, so repeated denials keep
     * growing this string.
     */
    String permissionss = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //firebase logs user events
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Splash");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);



        conection_detecter = new ConnectionDetector(getApplicationContext());
        // Another screen can launch this one with "Exit me" true to close it, and return skips
        // loading and permission checks.
        if (getIntent().getBooleanExtra("Exit me", false)) {
            finish();
            return;
        }
        // The answers arrive in onRequestPermissionsResult; loading does not wait for them.
        checkPermissions();
        funaLL();
    }

    /**
     * Online, a loader is started with this activity for the main JSON feed; any exception is
     * caught and ignored, leaving the splash on screen.
     */
    void funaLL() {
        MyGSon_MainLoader mGSon_Loader;
        try {
            if (check_net()) {
                mGSon_Loader = new MyGSon_MainLoader(SplashScreen.this, 0);
                mGSon_Loader.fun_HeadlinesGetData("https://channel.example/json_new_cat3.json");

            } else {
                showAlertDialog(SplashScreen.this, "No Internet Connection",
                        "You don't have internet connection.", false);
            }
        } catch (Exception e) {
        }
    }

    boolean check_net() {
        return conection_detecter.isConnectingToInternet();
    }


    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);

        alertDialog.setMessage(message);

        // Tapping OK closes the splash screen.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.show();
    }



    /**
     * Returns true when every permission is already granted, and false after requesting the
     * missing ones.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissionsList) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // An empty result array, as when the request is cancelled, is handled the same as
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // nothing to do when granted
                } else {
                    for (String s : permissionsList) {
                        permissionss += "\n" + s;
                    }
                }
            }
        }

    }
}
