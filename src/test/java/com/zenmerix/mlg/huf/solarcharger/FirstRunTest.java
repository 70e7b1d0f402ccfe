/*
 * Checks the first-run path: Splash, Thanks, About and Start, then the privacy policy, Exit and
 * its dialog. The "start" flag in the "weipref" preferences decides whether Thanks goes on to
 * About. Each test opens a real screen, presses its buttons and reads the queue of started screens
 * in order. Two tests cut the network first to check the offline layouts.
 */
package com.zenmerix.mlg.huf.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;

/**
 * The screens from the launcher to the start screen, the privacy policy and the way out.
 */
public class FirstRunTest extends ScreenTest {

    /**
     * A missing key reads as true, so a fresh install counts as "start" being set.
     */
    private boolean weipref(String key) {
        return app.getSharedPreferences("weipref", 0).getBoolean(key, true);
    }

    @Test
    public void splashShowsItsImageThenStoresStartAndOpensThanks() {
        Solar_Splash splash = open(Solar_Splash.class);
        // The splash's image must be the first child of the content root for this lookup to find
        // it.
        ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.splash, shadowOf(image.getDrawable()).getCreatedFromResId());
        // False is stored before the wait, so the true read afterwards proves that the splash
        // wrote it.
        app.getSharedPreferences("weipref", 0).edit().putBoolean("start", false).commit();

        // Three seconds on the main looper's clock is enough for the splash's timed step to run.
        wait(3);

        assertTrue(weipref("start"));
        assertOpens(Solar_Thanks.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thanksOpensAboutOnlyOnTheFirstRun() {
        // Fresh preferences have no "start" value, so Thanks opens About and stores false. The
        // second open then reads false and starts nothing.
        open(Solar_Thanks.class);
        assertOpens(Solar_About.class);
        assertFalse(weipref("start"));

        open(Solar_Thanks.class);
        assertOpensNothing();
    }

    @Test
    public void thanksIgnoresBackAndDoneFinishesIt() {
        // With false stored beforehand, Thanks starts nothing of its own, which leaves back and
        // done as the only things tested.
        app.getSharedPreferences("weipref", 0).edit().putBoolean("start", false).commit();
        Solar_Thanks thanks = open(Solar_Thanks.class);
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        click(thanks, R.id.done);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void aboutOpensStartAndBackOpensExit() {
        Solar_About about = open(Solar_About.class);
        click(about, R.id.next);
        assertOpens(Solar_Start.class);
        about.onBackPressed();
        assertOpens(Solar_Exit.class);
        assertTrue(about.isFinishing());
    }

    @Test
    public void startOnlineShowsTheAppWallAndItsButtons() {
        Solar_Start start = open(Solar_Start.class);
        // The app-wall strip carries the tag the screen passed to the wall, so "MM" shows which
        // wall Start asked for.
        assertEquals("MM", ((ViewGroup) start.findViewById(R.id.recyclerView_layout)).getChildAt(0).getTag());
        assertEquals(View.VISIBLE, start.findViewById(R.id.button_heading).getVisibility());
        // The offline panel is INVISIBLE here, so it still takes its space, while the offline test
        // expects the wall itself to be GONE.
        assertEquals(View.INVISIBLE, start.findViewById(R.id.without_internet).getVisibility());
        click(start, R.id.start);
        assertOpens(Solar_Category.class);
        click(start, R.id.privacy);
        assertOpens(Solar_PrivacyPolicy.class);
        // Back leads to About even though the last two clicks opened other screens.
        start.onBackPressed();
        assertOpens(Solar_About.class);
    }

    @Test
    public void startOfflineHidesTheWallAndShowsItsOtherButtons() {
        // The network is cut before Start opens, so the screen picks its offline layout when it is
        // created.
        offline();
        Solar_Start start = open(Solar_Start.class);
        assertEquals(View.GONE, start.findViewById(R.id.recyclerView_layout).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.heading).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.without_internet).getVisibility());
        // Offline, the buttons have different ids, start1 and privacy1, but they lead to the same
        // screens as online.
        click(start, R.id.start1);
        assertOpens(Solar_Category.class);
        click(start, R.id.privacy1);
        assertOpens(Solar_PrivacyPolicy.class);
    }

    @Test
    public void privacyPolicyLoadsThePolicyAndBackOpensStart() {
        Solar_PrivacyPolicy policy = open(Solar_PrivacyPolicy.class);
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals("https://privacy.example/policy", shadowOf(webView).getLastLoadedUrl());
        policy.onBackPressed();
        assertOpens(Solar_Start.class);
    }

    @Test
    public void exitOnlineShowsTheAppWallAndItsButtons() {
        Solar_Exit exit = open(Solar_Exit.class);
        // Exit passes "MMP" to its wall, a different tag from Start's "MM".
        assertEquals("MMP", ((ViewGroup) exit.findViewById(R.id.recyclerView_layout)).getChildAt(0).getTag());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ll1).getVisibility());
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.ll2).getVisibility());
        click(exit, R.id.home);
        assertOpens(Solar_About.class);
        click(exit, R.id.exit);
        assertOpens(Solar_ExitDialog.class);
        exit.onBackPressed();
        // Back on Exit neither finishes the screen nor starts another one.
        assertFalse(exit.isFinishing());
    }

    @Test
    public void exitOfflineHidesTheWallAndShowsItsOtherButtons() {
        offline();
        Solar_Exit exit = open(Solar_Exit.class);
        assertEquals(View.GONE, exit.findViewById(R.id.recyclerView_layout).getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ll2).getVisibility());
        click(exit, R.id.home1);
        assertOpens(Solar_About.class);
        click(exit, R.id.exit1);
        // Offline, exit1 goes straight to Thanks, whereas online the exit button opens the dialog
        // first.
        assertOpens(Solar_Thanks.class);
    }

    @Test
    public void exitDialogNoOpensAboutAndYesOpensThanks() {
        Solar_ExitDialog dialog = open(Solar_ExitDialog.class);
        click(dialog, R.id.no);
        assertOpens(Solar_About.class);
        click(dialog, R.id.yes);
        assertOpens(Solar_Thanks.class);
    }
}
