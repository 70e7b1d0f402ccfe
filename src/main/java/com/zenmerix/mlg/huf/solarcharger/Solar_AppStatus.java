/*
 * Answers whether the device has a connected active network through one shared instance;
 * getInstance replaces that instance's context on every call, so isOnline works only after
 * getInstance has run at least once.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network. The screens ask it before they request
 * ads or the app wall.
 */
public class Solar_AppStatus {

    private static final Solar_AppStatus instance = new Solar_AppStatus();
    private Context context;

    public static Solar_AppStatus getInstance(Context context) {
        // Storing the application context rather than the caller's keeps the static instance from
        // holding on to an activity after it closes.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, such as when there is no network at all, counts as offline, and
        // so does a network that exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
