/*
 * Stand-in for the Google Mobile Ads banner view, which is not served here: an empty view that
 * layouts can hold and that takes ad requests without showing any ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad network is reached, so the request is dropped. */
    public void loadAd(AdRequest request) {
    }
}
