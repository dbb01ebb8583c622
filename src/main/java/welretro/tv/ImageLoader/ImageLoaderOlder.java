package welretro.tv.ImageLoader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Image loader whose cache lives in the named folder on external storage, or in the app's cache
 * when no external storage is mounted; the folder is made when the loader is built.
 */
public class ImageLoaderOlder {
    File cacheDir;

    public ImageLoaderOlder(Context context, String folder) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            cacheDir = new File(Environment.getExternalStorageDirectory(), folder);
        else
            cacheDir = context.getCacheDir();
        if (!cacheDir.exists())
            cacheDir.mkdirs();
    }
}
