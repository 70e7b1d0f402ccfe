/*
 * Shows live battery details and leads on to Solar_Compatiability. onCreate loads an interstitial
 * and, when online, a banner, both requested with a maximum content rating of G. It then registers
 * battery_receiver for battery-change broadcasts. Each broadcast becomes a multi-line text of
 * level, technology, plug type, health, status, voltage and temperature, with the three lookup
 * methods turning codes into labels. The Next button shows the interstitial if it has loaded;
 * closing the ad, or pressing Next when no ad is ready, opens Solar_Compatiability.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Solar_Steps extends Activity {
    TextView textBatteryLevel;
    /**
     * Assigned in AdMobFull, which onCreate calls before attaching the Next listener, so the
     * listener always finds it set.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solar_steps);
        MobileAds.initialize(this, getResources().getString(R.string.appId));
        MobileAds.setAppVolume(0.5f);
        AdMobFull();
        Bundle extras = new Bundle();
        // The extras travel through AdMobAdapter and cap the banner's content rating at G.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest;
        if (Solar_AppStatus.getInstance(this).isOnline()) {
            AdView mAdView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);
        }
        textBatteryLevel = findViewById(R.id.txtBatteryInfo);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches end on Solar_Compatiability: directly here, or from onAdClosed
                // after the ad is dismissed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    startActivity(new Intent(getApplicationContext(),Solar_Compatiability.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        });
        registerBatteryLevelReceiver();
    }
    void AdMobFull(){
        Bundle extras = new Bundle();
        // Same G rating cap as the banner, applied to the interstitial request.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.AdMobFull1));
        mInterstitialAd.loadAd(adRequest);
        // Fires only after a shown ad is dismissed, moving the flow on to the next screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getApplicationContext(),Solar_Compatiability.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }
    private BroadcastReceiver battery_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "present" extra defaults to false and shows "Battery not
            // present!!!".
            int present = intent.getBooleanExtra("present", false) ? 1 : 0;
            String technology = intent.getStringExtra("technology");
            int plugged = intent.getIntExtra("plugged", -1);
            int scale = intent.getIntExtra("scale", -1);
            int health = intent.getIntExtra("health", 0);
            int status = intent.getIntExtra("status", 0);
            int rawlevel = intent.getIntExtra("level", -1);
            int voltage = intent.getIntExtra("voltage", 0);
            int temperature = intent.getIntExtra("temperature", 0);
            int level = 0;
            Bundle bundle = intent.getExtras();
            if (present == 1) {
                // Skips the division for the -1 defaults or a zero scale, leaving level at 0.
                // Example: rawlevel 3 with scale 5 gives 300 / 5 = 60; rawlevel 2 with scale 3
                // truncates 200 / 3 to 66.
                if (rawlevel >= 0 && scale > 0) {
                    level = (rawlevel * 100) / scale;
                }
                // Each string appends to the previous one, so the final text holds all seven
                // entries separated by blank lines.
                String batteryLevel = "Battery Level : " + level + "%\n\n";

                String batteryTechnology = batteryLevel+"Technology : " + technology + "\n\n";

                String batteryPlugged = batteryTechnology+"Plugged : " + getPlugTypeString(plugged) + "\n\n";

                String batteryHealth =batteryPlugged+ "Health : " + getHealthString(health) + "\n\n";

                String batteryStatus = batteryHealth+"Status : " + getStatusString(status) + "\n\n";

                // Voltage and temperature are shown as the raw integers from the broadcast, with
                // no unit conversion.
                String batteryVoltage = batteryStatus+"Voltage : " + voltage + "\n\n";

                String batteryTemperature = batteryVoltage+"Temperature : " + temperature + "\n\n";

                setBatteryLevelText(batteryTemperature+"\n\n");
            } else {
                setBatteryLevelText("Battery not present!!!");
            }
        }
    };
    /**
     * The receiver is registered against this activity's context and unregistered in onDestroy.
     */
    private void registerBatteryLevelReceiver() {
        IntentFilter batteryLevelFilter = new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and the text fills in without waiting for a change.
        registerReceiver(battery_receiver, batteryLevelFilter);
    }
    private void setBatteryLevelText(String value) {
        textBatteryLevel.setText(value);
    }
    @Override
    protected void onDestroy() {
        // onCreate registers the receiver unconditionally, so it is registered when this runs.
        unregisterReceiver(battery_receiver);
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Solar_Category.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    /**
     * Any code besides the five listed, including the default 0, stays "Unknown".
     */
    private String getHealthString(int health) {
        String healthString = "Unknown";

        switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthString = "Dead";
                break;

            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthString = "Good";
                break;

            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthString = "Over Heat";
                break;

            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthString = "Over Voltage";
                break;

            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthString = "Failure";
                break;
        }

        return healthString;
    }
    /**
     * Only AC and USB are mapped. 0 (not plugged), the -1 default and any other plug type give
     * "Unknown".
     */
    private String getPlugTypeString(int plugged) {
        String plugType = "Unknown";
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                plugType = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                plugType = "USB";
                break;
        }
        return plugType;
    }
    private String getStatusString(int status) {
        String statusString = "Unknown";

        // Codes outside these four, including the default 0, give "Unknown".
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusString = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusString = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusString = "Not Charging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusString = "Full";
                break;
        }
        return statusString;
    }
}
