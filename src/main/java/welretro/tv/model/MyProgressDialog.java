/*
 * Keeps at most one non-cancelable progress dialog in a static field, opened by show and closed by
 * dismiss.
 */
package welretro.tv.model;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

public class MyProgressDialog {
    private static ProgressDialog progressDialog = null;

    /**
     * Any earlier dialog is dismissed first; messageId is a string resource id, and an unknown id
     * throws Resources.NotFoundException.
     */
    public static void show(Context context, int messageId) {
        if (progressDialog != null)
            progressDialog.dismiss();

        int theme = 0;
        // Devices on Android M (API 23) and later get the Material light dialog theme; older
        // devices get the Holo light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            theme = android.R.style.Theme_Material_Light_Dialog;
        else
            theme = android.app.AlertDialog.THEME_HOLO_LIGHT;

        progressDialog = new ProgressDialog(context, theme);
        progressDialog.setMessage(context.getResources().getString(messageId));
        // The user cannot cancel this dialog, so the caller has to call dismiss.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The reference is cleared even when the dialog was closed elsewhere.
        progressDialog = null;
    }
}
