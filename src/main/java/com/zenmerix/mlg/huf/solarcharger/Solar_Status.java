/*
 * Shows a countdown to a deadline stored under "nextDate" in the "MyPref" preferences, which
 * Solar_Timer reads and writes under the same key. onCreate keeps the stored deadline, or stores
 * one 12 hours ahead if none exists. A Timer then calls repetingDateCheckerMethod every second.
 * Each call moves to the UI thread, works out the time left and shows it in a digital font. When
 * one second is left, or the deadline has passed, it opens Solar_Charging, and restoreCountDown
 * stores a new deadline and restarts the activity. The Next button opens Solar_Timer.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Solar_Status extends Activity {
    /**
     * Formatted start and deadline strings. onCreate, every tick and restoreCountDown all
     * overwrite them, and every tick recomputes them from scratch.
     */
    String dateStart, dateStop;
    Date today, tomorrow;
    Calendar calendar;
    /**
     * This pattern both writes and reads "nextDate". A stored value in any other format fails to
     * parse and is replaced by a fresh 12-hour deadline.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    TextView timer;
    /**
     * Created in onCreate and cancelled in onDestroy. recreate() passes through onDestroy, so each
     * instance runs a single timer.
     */
    Timer t;
    Solar_AdClass adClass = new Solar_AdClass();
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_status);
        MobileAds.initialize(this, getResources().getString(R.string.appId));
        MobileAds.setAppVolume(0.5f);
        AdRequest adRequest;
        // The banner is requested only when Solar_AppStatus reports the device online. Offline,
        // the AdView stays empty.
        if (Solar_AppStatus.getInstance(this).isOnline()) {
            AdView mAdView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        // Runs on every creation, including each recreate() after the countdown resets, with key
        // "status" and value false.
        adClass.sharedPrefepenceAceptingBoolean(this,"status",false);
        timer=findViewById(R.id.countdown);
        Typeface font = Typeface.createFromAsset(getAssets(),  "digital.ttf" );
        timer.setTypeface(font);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP with SINGLE_TOP: if Solar_Timer is already on the back stack, the
                // activities above it are removed and that instance is reused.
                startActivity(new Intent(getApplicationContext(),Solar_Timer.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        calendar = Calendar.getInstance();
        today = calendar.getTime();
        calendar.add(Calendar.HOUR_OF_DAY, 12);
        tomorrow = calendar.getTime();

        dateStart = simpleDateFormat.format(today);
        dateStop = simpleDateFormat.format(tomorrow);
        // A missing key reads back as "", so an empty value means no deadline yet and one 12 hours
        // from now is stored. A stored deadline is kept, so the countdown carries on across
        // restarts.
        if(sharedPrefepenceReturningString(this,"nextDate").length()<1){
            sharedPrefepenceAceptingString(this,"nextDate",dateStop);
        }else {
            dateStop =sharedPrefepenceReturningString(this,"nextDate");
        }
        // Draws the first value at once. runOnUiThread runs the body immediately because onCreate
        // is already on the UI thread.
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
        // The TextView and startActivity calls must run on the UI thread, so the body is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                calendar = Calendar.getInstance();
                today = calendar.getTime();
                calendar.add(Calendar.HOUR_OF_DAY, 12);
                tomorrow = calendar.getTime();

                dateStart = simpleDateFormat.format(today);
                dateStop = simpleDateFormat.format(tomorrow);
                if(sharedPrefepenceReturningString(Solar_Status.this,"nextDate").length()<1){
                    sharedPrefepenceAceptingString(Solar_Status.this,"nextDate",dateStop);
                }else {
                    dateStop = sharedPrefepenceReturningString(Solar_Status.this,"nextDate");
                }
                System.out.println(dateStart);
                System.out.println(dateStop);
                try {
                    // Parsing the formatted strings drops milliseconds, so both ends have
                    // whole-second resolution and diff is a multiple of 1000.
                    today=simpleDateFormat.parse(dateStart);
                    tomorrow=simpleDateFormat.parse(dateStop);
                } catch (Exception e1) {
                    System.out.println(e1 + "");
                    // An unreadable deadline is replaced by a fresh 12-hour one.
                    restoreCountDown();
                    return;
                }
                // Example: a diff of 3,725,000 ms gives 3725 % 60 = 5 s, 62 % 60 = 2 min and 1 %
                // 12 = 1 h, shown as "1:2:5" without zero padding.
                long diff = tomorrow.getTime()- today.getTime();// from In MilliSeconds
                long diffSec =  ((diff / 1000) % 60);
                long diffMin = ((diff / (60 * 1000)) % 60);
                long diffHrs = ((diff / (60 * 60 * 1000)) % 12);
                timer.setText(diffHrs + ":" + diffMin + ":" + diffSec);

                // With whole-second diffs under 12 hours, this matches only diff == 1000, the last
                // second before the deadline.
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

    /**
     * Stores now plus 12 hours, then recreate() destroys this instance, which cancels its timer,
     * and runs onCreate again, which reads the new deadline.
     */
    public void restoreCountDown(){
        calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 12);
        tomorrow = calendar.getTime();
        dateStop = simpleDateFormat.format(tomorrow);
        sharedPrefepenceAceptingString(Solar_Status.this,"nextDate",dateStop);
        recreate();
    }

    public void sharedPrefepenceAceptingString(Activity contx, String key, String value) {
        SharedPreferences mypref = contx.getSharedPreferences("MyPref", contx.MODE_PRIVATE);
        SharedPreferences.Editor editor = mypref.edit();
        editor.putString(key, value);
        // commit() writes synchronously before returning; its boolean result is ignored.
        editor.commit();
    }
    public String sharedPrefepenceReturningString(Activity contx, String key) {
        SharedPreferences mypref = contx.getSharedPreferences("MyPref", contx.MODE_PRIVATE);
        // Returns "" when the key is absent, which callers treat as no deadline.
        return mypref.getString(key, "");
    }
    @Override
    protected void onDestroy() {
        // Stops further ticks, so no task calls into the destroyed activity.
        t.cancel();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super finishes this screen, then Solar_Category is brought forward, reusing an existing
        // instance and clearing the activities above it.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
