/*
 * Places a large indeterminate spinner, centered in a full-size overlay, on top of an Activity's
 * views, and lets callers show or hide it.
 */
package welretro.tv.model;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class ProgressBarHandler {
    private ProgressBar mProgressBar;
    private Context mContext;

    /**
     * The context must be an Activity; its android.R.id.content view is looked up to reach the
     * root view, and that lookup fails if the view is not there yet. Each new instance adds one
     * more overlay to the root view.
     */
    public ProgressBarHandler(Context context) {
        mContext = context;
        ViewGroup layout = (ViewGroup) ((Activity) context).findViewById(android.R.id.content).getRootView();

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        mProgressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout rl = new RelativeLayout(context);

        rl.setGravity(Gravity.CENTER);
        rl.addView(mProgressBar);

        layout.addView(rl, params);

        // The spinner starts hidden, so it appears only after show() is called.
        hide();
    }

    public void show() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * GONE hides only the spinner; the overlay layout around it stays attached to the root view.
     */
    public void hide() {
        mProgressBar.setVisibility(View.GONE);
    }
}
