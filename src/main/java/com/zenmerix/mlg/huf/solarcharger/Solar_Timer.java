/*
 * Shows the same shared countdown as Solar_Status, using the "nextDate" deadline in "MyPref". Both
 * classes read and write that key, so the two screens show the same deadline. onCreate keeps the
 * stored deadline, or stores one 12 hours ahead. A Timer then updates the display every second on
 * the UI thread. When one second is left, or the deadline has passed, it opens Solar_Charging and
 * restoreCountDown stores a new 12-hour deadline and recreates the activity. The Start Charging
 * button moves on to Solar_Category, through an interstitial when one has loaded.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Solar_Timer extends Activity {
    InterstitialAd mInterstitialAd;
    String dateStart, dateStop;
    Date today, tomorrow;
    Calendar calendar;
    /**
     * Must match the pattern in Solar_Status, because each class parses deadlines the other may
     * have written.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    TextView timer;
    /**
     * One timer per instance: started at the end of onCreate and cancelled in onDestroy, which
     * also runs during recreate().
     */
    Timer t;
    Solar_AdClass adClass = new Solar_AdClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_timer);
        MobileAds.initialize(this, getResources().getString(R.string.appId));
        MobileAds.setAppVolume(0.5f);
        // Creates the interstitial before the button listener exists, so the listener never sees a
        // null mInterstitialAd.
        AdMobFull();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest;
        // The banner is requested only when online. Unlike the interstitial, it carries the G
        // rating extras.
        if (Solar_AppStatus.getInstance(this).isOnline()) {
            AdView mAdView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        }
        adClass.sharedPrefepenceAceptingBoolean(this,"status",false);
        timer=findViewById(R.id.timer);
        Typeface font = Typeface.createFromAsset(getAssets(),  "digital.ttf" );
        timer.setTypeface(font);
        findViewById(R.id.startcharging).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches reach Solar_Category: directly, or from onAdClosed after the ad is
                // dismissed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });
        calendar = Calendar.getInstance();
        today = calendar.getTime();
        calendar.add(Calendar.HOUR_OF_DAY, 12);
        tomorrow = calendar.getTime();

        dateStart = simpleDateFormat.format(today);
        dateStop = simpleDateFormat.format(tomorrow);
        // An empty read means no deadline has been stored yet, so one 12 hours from now is
        // written. Otherwise the stored deadline, possibly written by Solar_Status, is used.
        if(sharedPrefepenceReturningString(this,"nextDate").length()<1){
            sharedPrefepenceAceptingString(this,"nextDate",dateStop);
        }else {
            dateStop =sharedPrefepenceReturningString(this,"nextDate");
        }
        // Fills the display immediately. On the UI thread, runOnUiThread runs the body inline.
        repetingDateCheckerMethod();
        t = new Timer();
        //Set the schedule function and rate
        t.schedule(new TimerTask() {
                       @Override
                       public void run() {
                           repetingDateCheckerMethod();
                       }

                   },
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                1000);
    }
    public void repetingDateCheckerMethod(){
        // The Timer thread cannot touch views, so each tick posts its work to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                calendar = Calendar.getInstance();
                today = calendar.getTime();
                calendar.add(Calendar.HOUR_OF_DAY, 12);
                tomorrow = calendar.getTime();

                dateStart = simpleDateFormat.format(today);
                dateStop = simpleDateFormat.format(tomorrow);
                if(sharedPrefepenceReturningString(Solar_Timer.this,"nextDate").length()<1){
                    sharedPrefepenceAceptingString(Solar_Timer.this,"nextDate",dateStop);
                }else {
                    dateStop = sharedPrefepenceReturningString(Solar_Timer.this,"nextDate");
                }
                System.out.println(dateStart);
                System.out.println(dateStop);
                try {
                    // Round-tripping through the format drops milliseconds, so diff is always a
                    // whole number of seconds.
                    today=simpleDateFormat.parse(dateStart);
                    tomorrow=simpleDateFormat.parse(dateStop);
                } catch (Exception e1) {
                    System.out.println(e1 + "");
                    // An unreadable deadline is replaced by a fresh 12-hour one.
                    restoreCountDown();
                    return;
                }
                // Example: 90,061,000 ms is 25 h 1 min 1 s, shown as "1:1:1" because hours are
                // taken modulo 12.
                long diff = tomorrow.getTime()- today.getTime();// from In MilliSeconds
                long diffSec =  ((diff / 1000) % 60);
                long diffMin = ((diff / (60 * 1000)) % 60);
                long diffHrs = ((diff / (60 * 60 * 1000)) % 12);
                timer.setText(diffHrs + ":" + diffMin + ":" + diffSec);

                // Under 12 hours, only diff == 1000 matches: one second before the deadline.
                if (diffSec==1&&diffMin==0&&diffHrs==0) {
                    startActivity(new Intent(getApplicationContext(),Solar_Charging.class));
                    restoreCountDown();
                } else if (diffHrs < 0||diffMin < 0||diffSec < 0) {
                    startActivity(new Intent(getApplicationContext(),Solar_Charging.class));
                    restoreCountDown();
                }
            }
        });
    }

    void AdMobFull(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        // Uses the same ad unit resource as Solar_Steps, requested without the rating extras.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.AdMobFull1));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    /**
     * Writes a deadline 12 hours from now, then recreate() rebuilds the activity so onCreate reads
     * it and starts a fresh timer.
     */
    public void restoreCountDown(){
        calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 12);
        tomorrow = calendar.getTime();
        dateStop = simpleDateFormat.format(tomorrow);
        sharedPrefepenceAceptingString(Solar_Timer.this,"nextDate",dateStop);
        recreate();
    }
    public void sharedPrefepenceAceptingString(Activity contx, String key, String value) {
        SharedPreferences mypref = contx.getSharedPreferences("MyPref", contx.MODE_PRIVATE);
        SharedPreferences.Editor editor = mypref.edit();
        editor.putString(key, value);
        // Synchronous write; the success flag that commit() returns is ignored.
        editor.commit();
    }
    public String sharedPrefepenceReturningString(Activity contx, String key) {
        SharedPreferences mypref = contx.getSharedPreferences("MyPref", contx.MODE_PRIVATE);
        // A missing key yields "", which the callers read as no deadline.
        return mypref.getString(key, "");
    }
    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from reaching the destroyed instance, including during
        // recreate().
        t.cancel();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen before Solar_Category is reused from the back stack.
        startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
