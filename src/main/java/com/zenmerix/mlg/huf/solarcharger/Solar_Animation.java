/*
 * Plays a frame animation full screen and, five seconds later, opens Solar_Success. The back key
 * is ignored while it runs.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class Solar_Animation extends Activity {

    ImageView animation;
    AnimationDrawable animationDrawable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_animation);

        animation = findViewById(R.id.animaion);

        // The background must be set before getBackground is read. The cast only works if
        // R.drawable.animation is an animation-list drawable; any other drawable throws
        // ClassCastException here.
        animation.setBackgroundResource(R.drawable.animation);
        animationDrawable = (AnimationDrawable) animation.getBackground();
        animationDrawable.start();

        // Created on the UI thread, so the runnable runs on the main looper after 5000 ms. Leaving
        // the screen does not cancel it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(),Solar_Success.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        },5000);
    }

    /**
     * Empty on purpose of the flow: back presses do nothing, so the screen only exits through the
     * delayed runnable.
     */
    @Override
    public void onBackPressed() {
    }
}
