/*
 * Confirmation screen for leaving the app. Loading an interstitial starts as soon as the screen is
 * created. "No" returns to Solar_About. "Yes" shows the interstitial if it has finished loading;
 * otherwise it opens Solar_Thanks at once. When a shown ad is closed, its listener opens
 * Solar_Thanks, so both paths end in the same place.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Solar_ExitDialog extends Activity {

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_dialog);

        // Initialization must come before AdMobVideo creates the interstitial and requests it.
        MobileAds.initialize(this, this.getResources().getString(R.string.appId));

        MobileAds.setAppVolume(0.5f);

        // Started early so the ad has time to load before the user answers.
        AdMobVideo();

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Solar_About.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLoaded is false while the request is still in flight or if it failed. In both
                // cases the user goes straight to Solar_Thanks without waiting.
                if(mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                    startActivity(new Intent(getApplicationContext(),Solar_Thanks.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * Builds a G-capped request, creates the interstitial with the unit id from
     * R.string.AdMobVideo, loads it and attaches the close listener. It assigns mInterstitialAd,
     * which the yes button dereferences, so it must run before that button can be pressed.
     */
    private void AdMobVideo() {
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", "G");

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,bundle).build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.AdMobVideo));
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This is the only path out after a shown ad, so dismissing the ad is what leads
                // on to Solar_Thanks.
                startActivity(new Intent(getApplicationContext(),Solar_Thanks.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
}
