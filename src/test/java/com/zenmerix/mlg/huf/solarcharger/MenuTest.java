/*
 * Checks the menu's buttons and the path from battery details, through the check and the
 * animation, to the success screen. The battery tests send a sticky ACTION_BATTERY_CHANGED
 * broadcast before opening Steps, then compare the text the screen builds from its extras. Ad
 * timing comes from the InterstitialAd stub: its load succeeds only while online, and show closes
 * the ad at once. Each assertion reads started screens in the order they were started.
 */
package com.zenmerix.mlg.huf.solarcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The menu and the way from battery details through the check to the success screen.
 */
public class MenuTest extends ScreenTest {

    @Test
    public void menuOpensBatteryDetails() {
        Solar_Category menu = open(Solar_Category.class);
        click(menu, R.id.solarcharger);
        assertOpens(Solar_Steps.class);
    }

    @Test
    public void menuAsksForActivationUntilTheStatusScreenStoredStatus() {
        Solar_Category menu = open(Solar_Category.class);
        click(menu, R.id.status);
        // Before Status has stored the status flag, the status button only shows this toast.
        assertEquals("Activate Solar Charger", ShadowToast.getTextOfLatestToast());
        click(menu, R.id.startcharger);
        // Start charger starts nothing either, although it shows no toast that this test checks.
        assertOpensNothing();

        // Opening Status stores the flag. Clearing the queue then drops whatever Status itself
        // started, so the next assertions see only the menu's starts.
        open(Solar_Status.class);
        shadowOf(app).clearNextStartedActivities();
        click(menu, R.id.status);
        assertOpens(Solar_Timer.class);
        click(menu, R.id.startcharger);
        assertOpens(Solar_Timer.class);
    }

    @Test
    public void menuBackOpensExitOnlineAndStartOffline() {
        // The first press happens while online and goes to Exit. The network is cut before the
        // second menu opens, so that press goes to Start.
        open(Solar_Category.class).onBackPressed();
        assertOpens(Solar_Exit.class);
        offline();
        open(Solar_Category.class).onBackPressed();
        assertOpens(Solar_Start.class);
    }

    @Test
    public void shareOffersTheSplashImageWithTheStoreLink() {
        Solar_Category menu = open(Solar_Category.class);
        click(menu, R.id.share);
        // Share opens a chooser, and the actual send intent is wrapped inside it as EXTRA_INTENT.
        Intent chooser = assertOpens(Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // Only the end of the text is fixed, so the message may have other text before the store
        // link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.zenmerix.mlg.huf.solarcharger"));
        // The image is written to the external cache as "temporary_file.png". A length above zero
        // proves it was written before the share.
        File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(menu.getExternalCacheDir(), "temporary_file.png"), file);
        assertTrue(file.length() > 0);
    }

    private String batteryText(Intent battery) {
        // A sticky broadcast is kept after it is sent, so Steps receives it when it registers for
        // battery changes on opening.
        app.sendStickyBroadcast(battery);
        return ((TextView) open(Solar_Steps.class).findViewById(R.id.txtBatteryInfo)).getText().toString();
    }

    @Test
    public void batteryDetailsShowTheBroadcastBattery() {
        String text = batteryText(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true)
                .putExtra("technology", "Li-ion").putExtra("plugged", BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra("scale", 3).putExtra("level", 2).putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING).putExtra("voltage", 4100).putExtra("temperature", 305));
        // Level 2 of scale 3 gives 200 / 3, which the screen shows as 66% without rounding up.
        // Voltage and temperature are shown as the raw extras, 4100 and 305.
        assertEquals("Battery Level : 66%\n\nTechnology : Li-ion\n\nPlugged : AC\n\nHealth : Good\n\n"
                + "Status : Charging\n\nVoltage : 4100\n\nTemperature : 305\n\n\n\n", text);
    }

    @Test
    public void batteryDetailsNameUsbHealthAndStatus() {
        String text = batteryText(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true)
                .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_USB).putExtra("health", BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra("status", BatteryManager.BATTERY_STATUS_FULL));
        // With no level or scale extras the level still reads 0%, and technology, voltage and
        // temperature are absent from this check.
        assertTrue(text, text.startsWith("Battery Level : 0%"));
        assertTrue(text, text.contains("Plugged : USB\n\nHealth : Over Heat\n\nStatus : Full"));
    }

    @Test
    public void batteryDetailsSayWhenNoBatteryIsPresent() {
        // When no battery is present, the whole text is replaced by this one line.
        assertEquals("Battery not present!!!", batteryText(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", false)));
    }

    @Test
    public void batteryDetailsNextOpensTheCheckAfterTheInterstitialCloses() {
        Solar_Steps steps = open(Solar_Steps.class);
        // Online, the stub ad loads, and showing it closes it at once. Check therefore opens from
        // the close callback, and it opens exactly once.
        click(steps, R.id.next);
        assertOpens(Solar_Compatiability.class);
        assertOpensNothing();
        steps.onBackPressed();
        assertOpens(Solar_Category.class);
    }

    @Test
    public void batteryDetailsNextOpensTheCheckDirectlyOffline() {
        // Offline, the stub ad never loads, and next still opens the check.
        offline();
        click(open(Solar_Steps.class), R.id.next);
        assertOpens(Solar_Compatiability.class);
    }

    @Test
    public void checkOpensTheAnimationAndBackOpensTheMenu() {
        Solar_Compatiability check = open(Solar_Compatiability.class);
        click(check, R.id.check);
        assertOpens(Solar_Animation.class);
        check.onBackPressed();
        assertOpens(Solar_Category.class);
    }

    @Test
    public void animationPlaysThenOpensSuccessAfterFiveSeconds() {
        Solar_Animation animation = open(Solar_Animation.class);
        ImageView image = animation.findViewById(R.id.animaion);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        // Back is ignored while the animation plays.
        animation.onBackPressed();
        assertFalse(animation.isFinishing());
        // After four seconds nothing has started. peek leaves the queue as it is, so the next
        // second can still be checked.
        wait(4);
        assertNull(shadowOf(app).peekNextStartedActivity());
        wait(1);
        // The fifth second on the looper's clock starts Success.
        assertOpens(Solar_Success.class);
    }

    @Test
    public void successStartsTheCountdownAndBackOpensTheMenu() {
        Solar_Success success = open(Solar_Success.class);
        click(success, R.id.startcharging);
        assertOpens(Solar_Status.class);
        success.onBackPressed();
        assertOpens(Solar_Category.class);
    }
}
