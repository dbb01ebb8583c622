/*
 * Shows a single progress dialog with a custom layout on a transparent window and dismisses it
 * later; the instance keeps the last dialog it built so that cancelD can close it.
 */
package welretro.tv.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import welretro.tv.R;

public class DialogsUtils {
    Context context;
    ProgressDialog dialog;

    public DialogsUtils(Context context) {
        this.context = context;
    }

    /**
     * The dialog is built on the context passed here, which can differ from the context given to
     * the constructor.
     */
    public ProgressDialog showProgressDialog(final Context context, String msg) {


        // An earlier dialog that still shows is dismissed before its reference is replaced.
        if (dialog != null) dialog.dismiss();
        dialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
        dialog.show();
        // Runs after show(), once the dialog has built its own content, so this layout replaces
        // that content.
        dialog.setContentView(R.layout.dialog_animation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));



        return dialog;
    }

    /**
     * Any error while closing is caught and the Activity is finished instead; that fallback casts
     * the constructor's context, so that context needs to be an Activity.
     */
    public void cancelD() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            ((Activity) context).finish();
        }
    }
}
