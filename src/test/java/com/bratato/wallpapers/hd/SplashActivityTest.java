/*
 * Robolectric tests for the launcher screen's timed jump to the grid, its cancellation by back,
 * and the hold while the privacy dialog is open. launch resets the splash delay by reflection and
 * starts whatever activity the manifest names as launcher. startedAfter advances the paused main
 * looper and takes the next started intent. The tests call them in that order and check timing
 * against the 3500 ms boundary.
 */
package com.bratato.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import base.BaseSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the manifest's launcher activity in a process where the splash delay is still 3500 ms. */
    static Activity launch() throws Exception {
        // The field is private and static, so it is made accessible and written with a null
        // target.
        Field timeOut = BaseSplashActivity.class.getDeclaredField("SPLASH_TIME_OUT");
        timeOut.setAccessible(true);
        timeOut.setInt(null, 3500);
        // Resolving through the package manager also checks that the manifest's launcher is
        // SplashActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.bratato.wallpapers.hd");
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets time pass and returns the activity started meanwhile, or null. */
    static String startedAfter(Activity activity, long millis) {
        // idleFor moves the looper clock forward and runs every delayed message that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // getNextStartedActivity consumes the intent, so later calls see only newer starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashOpensGridAfter3500msAndFinishes() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // After 3400 ms nothing has started; 100 ms more reaches 3500 exactly and the jump fires.
        assertNull(startedAfter(splash, 3400));
        assertEquals(SelectWallpaperActivity.class.getName(), startedAfter(splash, 100));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backLeavesSplashAndCancelsTheJump() throws Exception {
        Activity splash = launch();
        // Back is pressed before the delay expires, so no start may follow.
        splash.onBackPressed();
        assertNull(startedAfter(splash, 3500));
    }

    @Test
    public void privacyLinkHoldsTheJumpUntilOkThenOpensGridAfter1000ms() throws Exception {
        Activity splash = launch();
        splash.findViewById(R.id.tvPolicy).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A full 3500 ms passes with the dialog open and no start.
        assertNull(startedAfter(splash, 3500));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After OK, the jump arrives within 1000 ms.
        assertEquals(SelectWallpaperActivity.class.getName(), startedAfter(splash, 1000));
    }
}
