/*
 * Shows a thank-you screen with a banner ad. On first creation after the "start" flag is set, it
 * also opens Solar_About and clears the flag. Only the Done button closes it.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Solar_Thanks extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_thanks);
        Solar_AdClass adClass = new Solar_AdClass();
        // When readBoolean reports true for "start", Solar_About is opened and false is saved under
        // the same key.
        if (adClass.readBoolean(Solar_Thanks.this, "start")) {
            startActivity(new Intent(getApplicationContext(), Solar_About.class));
            adClass.saveBoolean(Solar_Thanks.this, "start", false);
        }
        // Unlike the other screens, the banner is requested without checking that the device is
        // online.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The empty body ignores the back key, so Done is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
