/*
 * Initializes the mobile ads SDK and, when online, loads a banner whose request is capped to
 * G-rated content. A check button opens Solar_Animation; back returns to Solar_Category.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Solar_Compatiability extends Activity {

    AdView mAdView;
    Solar_AdClass adClass = new Solar_AdClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_compatiability);
        // Initializes with the app id string resource before any ad request on this screen.
        MobileAds.initialize(this, getResources().getString(R.string.appId));

        // Sets ad audio to half of the app's volume for this process.
        MobileAds.setAppVolume(0.5f);

        Bundle bundle = new Bundle();
        // The content rating cap only reaches the AdMob adapter through addNetworkExtrasBundle
        // below; creating the bundle alone does nothing.
        bundle.putString("max_ad_content_rating", "G");

        // Offline, no request is built and the banner stays empty.
        if(Solar_AppStatus.getInstance(this).isOnline()){
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,bundle).build();
            adView.loadAd(adRequest);
        }
        findViewById(R.id.check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Solar_Animation.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always returns to Solar_Category, whatever screen opened this one.
        startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
