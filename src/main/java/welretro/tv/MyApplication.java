/*
 * Application subclass whose onCreate only calls the framework and adds no setup.
 */
package welretro.tv;

import android.app.Application;

public class MyApplication extends Application {

 


    @Override
    public void onCreate() {
        super.onCreate();

    }
}
