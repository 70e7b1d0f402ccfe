/*
 * Checks the countdown screens against the "nextDate" deadline, which is kept as formatted text in
 * the "MyPref" preferences. Two helpers do the setup and the reading: one writes a deadline a
 * given number of seconds from now, and the other reads back how far off the stored deadline is.
 * The tests open Status, Timer and Charging as real activities. They then check the shown text,
 * the stored flags, and which screen each button or back press starts.
 */
package com.zenmerix.mlg.huf.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;

/**
 * The charging countdown to the "nextDate" deadline, its two screens and the charging screen.
 */
public class CountdownTest extends ScreenTest {

    /**
     * Deadlines are written and read in this pattern, which stops at whole seconds, so the
     * milliseconds of a stored deadline are lost.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    private SharedPreferences myPref() {
        return app.getSharedPreferences("MyPref", 0);
    }

    private String deadlineIn(long seconds) {
        String deadline = format.format(System.currentTimeMillis() + seconds * 1000);
        // commit writes the value before it returns, so the deadline is already stored when the
        // next screen opens and reads it.
        myPref().edit().putString("nextDate", deadline).commit();
        return deadline;
    }

    private long secondsToStoredDeadline() throws Exception {
        // The parsed deadline has lost its milliseconds and the division truncates. A deadline
        // written 43200 seconds ahead therefore reads back at or just under 43200, which is why
        // the checks accept a five-second window.
        return (format.parse(myPref().getString("nextDate", "")).getTime() - System.currentTimeMillis()) / 1000;
    }

    @Test
    public void statusStoresStatusAndCountsDownToTheStoredDeadline() {
        // This is 7530 seconds, or 2 h 5 min 30 s. The hours and minutes must show as 2 and 5, but
        // the seconds may already have dropped by the time the screen draws.
        String deadline = deadlineIn(2 * 3600 + 5 * 60 + 30);
        Solar_Status status = open(Solar_Status.class);
        // The default is true, so this passes only if opening Status has stored false.
        assertFalse(myPref().getBoolean("status", true));
        String shown = ((TextView) status.findViewById(R.id.countdown)).getText().toString();
        // The pattern expects the fields without zero padding, "2:5:" rather than "02:05:".
        assertTrue(shown, shown.matches("2:5:[0-9]+"));
        assertEquals(deadline, myPref().getString("nextDate", ""));
        click(status, R.id.next);
        assertOpens(Solar_Timer.class);
        status.onBackPressed();
        assertOpens(Solar_Category.class);
    }

    @Test
    public void statusStoresADeadlineTwelveHoursAheadWhenNoneIsStored() throws Exception {
        open(Solar_Status.class);
        long seconds = secondsToStoredDeadline();
        // 12 * 3600 is 43200. The lower bound allows five seconds for the screen to open and for
        // this check to run.
        assertTrue("" + seconds, seconds > 12 * 3600 - 5 && seconds <= 12 * 3600);
    }

    @Test
    public void aPassedDeadlineOpensChargingAndStoresANewOne() throws Exception {
        // A deadline one minute in the past.
        deadlineIn(-60);
        open(Solar_Status.class);
        assertOpens(Solar_Charging.class);
        long seconds = secondsToStoredDeadline();
        assertTrue("" + seconds, seconds > 12 * 3600 - 5 && seconds <= 12 * 3600);
    }

    @Test
    public void aClosedCountdownStopsCounting() throws Exception {
        // Both countdown screens go through the same check, and each gets a fresh future deadline
        // first.
        for (Class<? extends Activity> screen : new Class[] {Solar_Status.class, Solar_Timer.class}) {
            deadlineIn(3600);
            // The screen is created, shown, then closed all the way through destroy.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            // Runs anything that closing the screen posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // The deadline is now in the past. A countdown that was still running would find it on
            // its next tick after the real-time sleep, and the assertion expects that no screen
            // was started.
            deadlineIn(-60);
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertOpensNothing();
        }
    }

    @Test
    public void timerShowsTheSameDeadlineAndOpensTheMenu() {
        deadlineIn(3600 + 60 + 30);
        Solar_Timer timer = open(Solar_Timer.class);
        String shown = ((TextView) timer.findViewById(R.id.timer)).getText().toString();
        // 3690 seconds is 1 h 1 min 30 s, so the timer must show 1 and 1 for hours and minutes.
        assertTrue(shown, shown.matches("1:1:[0-9]+"));
        click(timer, R.id.startcharging);
        assertOpens(Solar_Category.class);
        timer.onBackPressed();
        assertOpens(Solar_Category.class);
    }

    @Test
    public void chargingStoresScanAndPlaysUntilKeepChargingOpensStart() {
        Solar_Charging charging = open(Solar_Charging.class);
        // The default is false, so this passes only if opening Charging has stored true.
        assertTrue(myPref().getBoolean("scan", false));
        ImageView image = charging.findViewById(R.id.animaion);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        click(charging, R.id.keepcharging);
        assertOpens(Solar_Start.class);
        // Keep charging both starts Start and finishes Charging. A second, fresh Charging screen
        // then checks that back does the same.
        assertTrue(charging.isFinishing());
        open(Solar_Charging.class).onBackPressed();
        assertOpens(Solar_Start.class);
    }
}
