/*
 * Gives each screen test one application and a few helpers that drive real activities through
 * Robolectric. open builds and shows a screen, and click and wait run its handlers and timed work.
 * The two assertOpens take started intents off Robolectric's queue one at a time, so several
 * assertions in a row check starts in the order they happened.
 */
package com.zenmerix.mlg.huf.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * What the screen tests share: opening a real screen, pressing its buttons, letting time pass and
 * reading which screen it opened. Robolectric's device starts online.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    final Application app = RuntimeEnvironment.getApplication();

    <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, resume and makes the window visible, so the screen's views and
        // listeners are in place when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    void click(Activity activity, int id) {
        // performClick runs the view's click listener at once on the calling thread.
        activity.findViewById(id).performClick();
    }

    void offline() {
        // A null active network is what Solar_AppStatus and the InterstitialAd stub both read as
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    void wait(int seconds) {
        // Moves the main looper's clock ahead by the given seconds and runs every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Asserts that the next screen started, in order, is the given one. */
    Intent assertOpens(Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so each call moves to the next
        // start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Asserts that the next activity started, in order, is one for the given action. */
    Intent assertOpens(String action) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + action, intent);
        assertEquals(action, intent.getAction());
        return intent;
    }

    void assertOpensNothing() {
        // Null means the queue of started activities is empty. A start left over from an earlier
        // step would make this fail.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
