/*
 * Shows a success screen whose Start Charging button leads to Solar_Status, through an
 * interstitial ad when one has loaded. onCreate loads the interstitial from the AdMobFull2 unit
 * and, when online, a banner, both requested with a maximum content rating of G. Back opens
 * Solar_Category.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Solar_Success extends Activity {
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_success);
        MobileAds.initialize(this, getResources().getString(R.string.appId));
        MobileAds.setAppVolume(0.5f);
        // Runs before the click listener is attached, so mInterstitialAd is set by the time the
        // button can be pressed.
        AdMobFull();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest;
        if (Solar_AppStatus.getInstance(this).isOnline()) {
            AdView mAdView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        }

        findViewById(R.id.startcharging).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either branch reaches Solar_Status: directly, or from onAdClosed once the ad is
                // dismissed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    startActivity(new Intent(getApplicationContext(),Solar_Status.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });

    }
    void AdMobFull(){
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.AdMobFull2));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // CLEAR_TOP with SINGLE_TOP reuses an existing Solar_Status instead of stacking a
                // second countdown.
                startActivity(new Intent(getApplicationContext(),Solar_Status.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
