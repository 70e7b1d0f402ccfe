/*
 * Start screen whose contents depend on connectivity. Online, it adds an app wall strip tagged
 * "MM" and shows button_heading. Offline, it collapses the wall container and shows
 * without_internet and heading. start and start1 both open Solar_Category, and privacy and
 * privacy1 both open Solar_PrivacyPolicy, so whichever set is visible behaves the same. Back leads
 * to Solar_About.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class Solar_Start extends Activity {

    LinearLayout layout_ad,strip_ad;
    MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
    Solar_AdClass adClass = new Solar_AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_start);

        if (Solar_AppStatus.getInstance(this).isOnline()) {
            // The wall is given the store listing address and its own tag before layout_recycle
            // builds the strip added below.
            mobmatrixAppWall.MobMatrixAppWall(this, adClass.storeListingAddress(this), "MM");
            layout_ad = findViewById(R.id.recyclerView_layout);
            strip_ad = mobmatrixAppWall.layout_recycle(this);
            layout_ad.addView(strip_ad);
        }else {
            LinearLayout linearLayout = findViewById(R.id.recyclerView_layout);
            // GONE removes the empty container from the layout, so the offline content takes its
            // place.
            linearLayout.setVisibility(View.GONE);
        }

        // Connectivity is read a second time here. The wall setup above and these headings each
        // depend on their own call.
        if (Solar_AppStatus.getInstance(this).isOnline()){
            findViewById(R.id.button_heading).setVisibility(View.VISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
            findViewById(R.id.heading).setVisibility(View.INVISIBLE);
        }
        else {
            findViewById(R.id.button_heading).setVisibility(View.INVISIBLE);
            findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
            findViewById(R.id.heading).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP with SINGLE_TOP reuses an existing Solar_Category and finishes the
                // activities above it.
                startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Solar_PrivacyPolicy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        findViewById(R.id.start1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        findViewById(R.id.privacy1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Solar_PrivacyPolicy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The screen finishes first, and then Solar_About is brought forward, so back from the
        // start screen leads to the about screen instead of out of the app.
        startActivity(new Intent(getApplicationContext(),Solar_About.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
