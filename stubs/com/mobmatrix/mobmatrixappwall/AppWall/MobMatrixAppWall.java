// A plain stand-in for an app wall ad service: its strip is an empty row that carries the wall's tag.
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.widget.LinearLayout;

public class MobMatrixAppWall {

    private String tag;

    public void MobMatrixAppWall(Activity activity, String listingAddress, String tag) {
        this.tag = tag;
    }

    public LinearLayout layout_recycle(Activity activity) {
        LinearLayout strip = new LinearLayout(activity);
        strip.setTag(tag);
        return strip;
    }
}
