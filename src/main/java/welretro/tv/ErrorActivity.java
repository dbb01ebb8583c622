/*
 * Offers three ways out of a failed load: close, retry through SplashScreen, or go straight to the
 * live player. Retry and live both check connectivity with ConnectionDetector and leave only when
 * it reports a connection; otherwise they show a toast and stay on this screen. Back returns to
 * SplashScreen with an exit extra.
 */
package welretro.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import welretro.tv.model.ConnectionDetector;
import welretro.tv.model.My_Constant;

public class ErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.erroractvity2);
        // Closing finishes only this activity and starts nothing else.
        findViewById(R.id.tvclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.tvcrefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked on each press rather than once at start, so a connection
                // that comes back while this screen is open is seen.
                Boolean is_internet_present = new ConnectionDetector(ErrorActivity.this).isConnectingToInternet(); // true or false
                if (is_internet_present) {
                    Intent intent = new Intent(ErrorActivity.this, SplashScreen.class);
                    startActivity(intent);
                    finish();
                }else {
                    Toast.makeText(ErrorActivity.this, "No Network connection !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.btnLisenLive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean is_internet_present = new ConnectionDetector(ErrorActivity.this).isConnectingToInternet(); // true or false
                if(is_internet_present) {
                    // MyActivity reads the path extra as its stream URL. isMyhome is not set here,
                    // so MyActivity's back action later restarts SplashScreen in a fresh task.
                    Intent a = new Intent(ErrorActivity.this.getApplicationContext(), MyActivity.class);
                    a.putExtra("path", My_Constant.LIVENEWS_LARGE);
                    startActivity(a);
                    finish();
                }else {
                    Toast.makeText(ErrorActivity.this, "No Network connection !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity, but the SplashScreen start still
        // runs. CLEAR_TOP removes activities above an existing SplashScreen in the task, and the
        // Exit me extra is set to true.
        super.onBackPressed();
        Intent a = new Intent(ErrorActivity.this, SplashScreen.class);
        a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a.putExtra("Exit me", true);
        startActivity(a);
        finish();

    }
}
