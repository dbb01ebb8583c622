package welretro.tv.model;

import android.content.Context;

import welretro.tv.ImageLoader.Utils;

/**
 * The connectivity check that screens ask before loading; Utils holds it.
 */
public class ConnectionDetector extends Utils {

    public ConnectionDetector(Context context) {
        super(context);
    }
}
