/*
 * Plays a looping-style frame animation and records "scan" as true in "MyPref" each time it is
 * created. Both the keep-charging button and the back key close the screen and return to
 * Solar_Start.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Solar_Charging extends Activity {

    ImageView animation;
    AnimationDrawable animationDrawable;

    Solar_AdClass adClass = new Solar_AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_charging);

        // Written before the layout views are touched, so the flag is set even if the animation
        // setup below throws.
        adClass.sharedPrefepenceAceptingBoolean(this,"scan",true);

        animation = findViewById(R.id.animaion);

        // As in Solar_Animation, R.drawable.charging must be an animation-list for the cast on the
        // next line to succeed.
        animation.setBackgroundResource(R.drawable.charging);
        animationDrawable = (AnimationDrawable) animation.getBackground();
        animationDrawable.start();

        findViewById(R.id.keepcharging).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the back handling, so the button and the back key take the same route.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The screen finishes first, then Solar_Start is brought forward with CLEAR_TOP and
        // SINGLE_TOP.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Solar_Start.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
