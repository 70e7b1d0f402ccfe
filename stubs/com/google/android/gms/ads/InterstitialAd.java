// A plain stand-in for an ad service's full-screen ad. A load succeeds only while the device's active
// network is connected; show() shows nothing and closes the ad at once, calling the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This load is synchronous and reads network state only, unlike the library's, which loads
     * asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        loaded = networkInfo != null && networkInfo.isConnected();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This closes at once, while the library's ad calls onAdClosed only after the ad is dismissed.
     */
    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
