/*
 * Groups helpers used by the activities: a Play Store listing address built from the package name,
 * and two pairs of boolean preference accessors on separate files. Both pairs write with commit,
 * so the value is on disk before the call returns. Both readers default to true, so a key that was
 * never stored reads as true.
 */
package com.zenmerix.mlg.huf.solarcharger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

public class Solar_AdClass {

    LinearLayout layout;

    Context c;

    /**
     * Appends the running app's package name to the store details address. For package "a.b", the
     * result ends in "?id=a.b". Solar_Start and Solar_Exit pass this to the app wall.
     */
    public String storeListingAddress(final Activity activity) {
        final String packageName = activity.getApplicationContext().getPackageName();
        return "https://play.google.com/store/apps/details?id="+packageName;
    }

    /**
     * Writes synchronously to "weipref" through commit. saveBoolean and readBoolean use that file,
     * while the other pair uses "MyPref", so keys do not cross between the pairs.
     */
    public void saveBoolean(final Activity activity, final String key, final Boolean value){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("weipref",Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }

    public Boolean readBoolean(final Activity activity, final String key){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("weipref", Activity.MODE_PRIVATE);
        // A key that saveBoolean has never written returns true, not false.
        return sharedPreferences.getBoolean(key, true);
    }

    /**
     * Same pattern as saveBoolean, but against "MyPref". Solar_Charging stores "scan" here.
     */
    public void sharedPrefepenceAceptingBoolean(final Activity activity, final String key, final Boolean value){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public Boolean sharedPrefepenceReturningBoolean(final Activity activity, final String key){

        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE);
        // Solar_Category reads "status" through this method. Until false is stored under that key,
        // the call returns true and its buttons show a toast.
        return sharedPreferences.getBoolean(key, true);
    }
}
