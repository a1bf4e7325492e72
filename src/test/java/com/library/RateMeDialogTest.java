/*
 * Drives the rate prompt through SelectWallpaperActivity: it seeds the timer's preferences
 * directly, opens the grid, finds the "custom-dialog" fragment, sets the stars and presses a
 * button. The tests show three outcomes: a low rating gives a thank-you toast, a high rating opens
 * the store page, and share sends the store link. Both rating outcomes must also set the rated
 * flag, which the last check in each rating test reads back.
 */
package com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;

import com.bratato.wallpapers.hd.SelectWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateMeDialogTest {
    /**
     * This must equal the link RateMeDialog builds from the app's package name.
     */
    private static final String STORE_LINK = "market://details?id=com.bratato.wallpapers.hd";
    private final Context context = RuntimeEnvironment.getApplication();

    private void launched(int times, int daysAgo) {
        // The literal keys must match RateMeDialogTimer's constants; commit writes synchronously,
        // so the values are in place before the activity reads them.
        context.getSharedPreferences("RateMeDialog", Context.MODE_PRIVATE).edit()
                .putInt("launch_times", times)
                .putLong("install_date", System.currentTimeMillis() - daysAgo * 86400000L).commit();
    }

    /** Opens the grid as its third launch, 3 days after the first, and presses a button of the prompt. */
    private Intent press(int button, float rating) {
        launched(2, 3);
        Activity activity = Robolectric.buildActivity(SelectWallpaperActivity.class).setup().get();
        // The casts rely on the fragment being a DialogFragment whose dialog is an AlertDialog.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("custom-dialog")).getDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(rating);
        dialog.getButton(button).performClick();
        // Idling the main looper runs work posted by the click, such as the toast or activity
        // start, before the result is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void lowRatingThanksWithoutOpeningTheStore() {
        // 3.5 is not above the threshold, so the store is not opened; RateMeDialog itself shows no
        // toast, so the toast comes from the listener's handling of LOW_RATING.
        assertNull(press(AlertDialog.BUTTON_POSITIVE, 3.5f));
        assertEquals(context.getString(R.string.rateAppThankyou), ShadowToast.getTextOfLatestToast());
        // The stored values meet both thresholds, so the result is false only because the rated
        // flag was set.
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(context, 2, 3));
    }

    @Test
    public void highRatingOpensStorePage() {
        Intent store = press(AlertDialog.BUTTON_POSITIVE, 4f);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_LINK, store.getDataString());
        // A high rating must show no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(context, 2, 3));
    }

    @Test
    public void shareSendsStoreLink() {
        // The rating does not matter for share, which reads no stars.
        Intent share = press(AlertDialog.BUTTON_NEUTRAL, 0);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void timerWaitsForDaysAndLaunches() {
        // Each call fails one condition alone: 3 launches with only 1 day, then 3 days with only 2
        // launches.
        launched(3, 1);
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(context, 2, 3));
        launched(2, 3);
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(context, 2, 3));
    }
}
