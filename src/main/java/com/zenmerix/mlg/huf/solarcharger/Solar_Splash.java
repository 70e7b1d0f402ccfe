/*
 * Shows the splash image for three seconds, stores "start" as true in "weipref", then replaces
 * itself with Solar_Thanks.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class Solar_Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is built in code rather than from a layout. FIT_XY stretches the image to fill
        // the screen, regardless of its aspect ratio.
        ImageView img = new ImageView(this);
        img.setImageResource(R.drawable.splash);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(img);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Solar_AdClass adClass = new Solar_AdClass();
                // Saved through the synchronous commit, so the flag is on disk before the next
                // screen starts.
                adClass.saveBoolean(Solar_Splash.this, "start", true);
                startActivity(new Intent(getApplicationContext(),Solar_Thanks.class));
                // finish removes the splash from the back stack, so back from Solar_Thanks cannot
                // return to it.
                finish();
            }
        },3000);
    }
}
