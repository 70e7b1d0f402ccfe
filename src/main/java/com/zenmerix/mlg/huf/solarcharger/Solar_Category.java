/*
 * Main menu screen. When online it loads a banner ad, then wires four buttons. The first opens
 * Solar_Steps. Status and start-charging run the same "status" preference check before opening
 * Solar_Timer. Share sends the splash image with a store link. The back key leads to Solar_Exit
 * when online and to Solar_Start when offline.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

public class Solar_Category extends Activity {

    AppCompatButton solarcharger,status,startcharging,share;
    /**
     * Used only for the "status" read from "MyPref".
     */
    Solar_AdClass adClass = new Solar_AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_category);

        // No ad request is made offline. The AdView stays in the layout but stays empty.
        if(Solar_AppStatus.getInstance(this).isOnline()){
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        solarcharger = findViewById(R.id.solarcharger);
        status = findViewById(R.id.status);
        startcharging = findViewById(R.id.startcharger);
        share = findViewById(R.id.share);

        solarcharger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Solar_Steps.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference defaults to true, so the toast appears until false has been
                // stored under "status". Only then does Solar_Timer open.
                if(adClass.sharedPrefepenceReturningBoolean(Solar_Category.this,"status"))
                    Toast.makeText(getApplicationContext(),"Activate Solar Charger",Toast.LENGTH_SHORT).show();
                else
                    startActivity(new Intent(getApplicationContext(),Solar_Timer.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        startcharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check and target as the status button; both buttons behave identically.
                if(adClass.sharedPrefepenceReturningBoolean(Solar_Category.this,"status"))
                    Toast.makeText(getApplicationContext(),"Activate Solar Charger",Toast.LENGTH_SHORT).show();
                else
                    startActivity(new Intent(getApplicationContext(),Solar_Timer.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
    }

    /**
     * Writes the splash drawable to a PNG in the external cache, then opens a chooser for
     * ACTION_SEND carrying that file plus a title, subject and text with the store link.
     */
    public void shareApp(){
        // Decoded again on every share; nothing is cached between calls.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.splash);

        try {
            // A fixed file name, so each share overwrites the previous image.
            File file = new File(this.getExternalCacheDir(),"temporary_file.png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Readable by everyone (ownerOnly false), so the receiving app can open the file
            // through the file URI below.
            file.setReadable(true, false);
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("image/png");
            final String packageName = getApplicationContext().getPackageName();
            intent.putExtra(Intent.EXTRA_TITLE, "Solar Battery Charger");
            intent.putExtra(Intent.EXTRA_SUBJECT,"Solar Battery Charger");
            // The store address is built inline the same way as Solar_AdClass.storeListingAddress.
            intent.putExtra(Intent.EXTRA_TEXT,"Solar Battery Charger"+"\n"+"https://play.google.com/store/apps/details?id="+packageName);
            startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The connectivity state decides the next screen: online goes to Solar_Exit, offline goes
        // back to Solar_Start.
        if(Solar_AppStatus.getInstance(this).isOnline())
            startActivity(new Intent(getApplicationContext(),Solar_Exit.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        else
            startActivity(new Intent(getApplicationContext(),Solar_Start.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
