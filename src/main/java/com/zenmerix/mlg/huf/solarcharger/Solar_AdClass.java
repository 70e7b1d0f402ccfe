package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

/**
 * Helper for the store listing address and two boolean preference files. Every read returns true
 * for a key that was never written.
 */
public class Solar_AdClass {

    LinearLayout layout;

    Context c;

    /**
     * Builds the store listing address from this app's package name.
     */
    public String MyPackageName(final Activity activity) {
        final String packageName = activity.getApplicationContext().getPackageName();
        return "https://play.google.com/store/apps/details?id="+packageName;
    }

    /**
     * Writes synchronously to "weipref" through commit. firstshare and lastshare use that file,
     * while the other pair uses "MyPref", so keys do not cross between the pairs.
     */
    public void firstshare(final Activity activity, final String start, final Boolean sttri){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("weipref",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(start,sttri);
        editor.commit();
    }

    public Boolean lastshare(final Activity activity, final String start){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("weipref", Activity.MODE_PRIVATE);
        // An unset key reads as true.
        return sharedPreferences.getBoolean(start, true);
    }

    public void sharedPrefepenceAceptingBoolean(final Activity activity, final String status, final Boolean aBoolean){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(status, aBoolean);
        editor.commit();
    }

    public Boolean sharedPrefepenceReturningBoolean(final Activity activity, final String status){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        return sharedPreferences.getBoolean(status, true);
    }
}
