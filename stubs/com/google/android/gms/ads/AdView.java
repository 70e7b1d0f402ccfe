// A plain stand-in for an ad service's banner view: it takes its place in layouts and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing here, unlike the library, which requests and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
