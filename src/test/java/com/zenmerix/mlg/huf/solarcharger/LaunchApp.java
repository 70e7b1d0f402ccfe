/*
 * Walks the app's startup chain one screen at a time. Each started intent is built into a real
 * activity, and the main looper is then run three seconds ahead so that timed starts can fire. The
 * visible texts are printed, and the next started intent drives the loop. The loop ends when a
 * screen starts nothing more.
 */
package com.zenmerix.mlg.huf.solarcharger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its launcher does, in Robolectric: the manifest's launcher activity, then each
 * activity it starts, printing every screen's class and its visible texts. Not a test: the README's
 * start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Three seconds lets a screen that opens the next one after a delay, such as the
            // splash, do so before the queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // This removes the oldest started intent from the queue. If a screen starts more than
            // one activity, only the first is followed here, and the rest wait for later rounds.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Only text views with non-empty text are printed, each indented under its screen's
        // header.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
