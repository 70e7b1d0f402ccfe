/*
 * Exit menu with two button sets that share the same layout. Online, it fills recyclerView_layout
 * with an app wall strip and shows ll1. Offline, it hides that container and shows ll2. home and
 * home1 both open Solar_About. exit opens the Solar_ExitDialog confirmation, while exit1 goes
 * straight to Solar_Thanks. The back key is ignored, so the screen can only be left through these
 * buttons.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class Solar_Exit extends Activity {

    LinearLayout layout_ad,strip_ad;
    InterstitialAd mInterstitialAd;
    Solar_AdClass adClass = new Solar_AdClass();
    MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
    int value =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_exit);

        if(value == 0){

            if(Solar_AppStatus.getInstance(this).isOnline()){
                // The wall is set up with the store listing address and the tag "MMP" before
                // layout_recycle is called to build its view.
                mobmatrixAppWall.MobMatrixAppWall(this, adClass.storeListingAddress(this), "MMP");
                layout_ad = findViewById(R.id.recyclerView_layout);
                strip_ad = mobmatrixAppWall.layout_recycle(this);
                // The returned strip is added as a child of the container. Since the activity is
                // recreated rather than reused here, each creation adds one fresh strip.
                layout_ad.addView(strip_ad);
                // INVISIBLE hides ll2 but keeps its space in the layout. The offline branch uses
                // GONE for the wall container instead, so that container takes no space.
                findViewById(R.id.ll2).setVisibility(View.INVISIBLE);
                findViewById(R.id.ll1).setVisibility(View.VISIBLE);
            }
            else{
                LinearLayout linearLayout = findViewById(R.id.recyclerView_layout);
                linearLayout.setVisibility(View.GONE);
                findViewById(R.id.ll2).setVisibility(View.VISIBLE);
                findViewById(R.id.ll1).setVisibility(View.INVISIBLE);
            }
        }

        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 0;
                startActivity(new Intent(getApplicationContext(),Solar_About.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // exit goes through the confirmation screen, where an interstitial may play before
                // Solar_Thanks.
                startActivity(new Intent(getApplicationContext(),Solar_ExitDialog.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        findViewById(R.id.home1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value = 0;
                startActivity(new Intent(getApplicationContext(),Solar_About.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // exit1 skips the confirmation and any ad and opens Solar_Thanks directly.
                startActivity(new Intent(getApplicationContext(),Solar_Thanks.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    public static Dialog dialog;

    /**
     * Empty, so the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
