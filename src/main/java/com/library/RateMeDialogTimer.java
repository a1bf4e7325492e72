/*
 * Keeps three values in the private "RateMeDialog" preferences: the first-seen time, a launch
 * count and a rated flag. onStart is meant for each launch, shouldShowRateDialog needs all three
 * conditions at once, and setRated, called by RateMeDialog, turns the prompt off; no code here
 * clears that flag again.
 */
package com.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts launches and keeps the first launch date, to tell when the rate-me prompt is due.
 */
public class RateMeDialogTimer {
    private static final String PREF_NAME = "RateMeDialog";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_RATED = "rated";
    /**
     * This is 86,400,000 ms, the same figure the tests use.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static void onStart(Context context) {
        SharedPreferences pref = getPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        // Only the first call stores the date, so elapsed days are counted from the first launch.
        if (!pref.contains(KEY_INSTALL_DATE))
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        // The count is read, incremented and written back, so the first call stores 1.
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences pref = getPreferences(context);
        // If no date was stored, defaulting to now makes the elapsed time 0, so any installDays
        // above 0 fails.
        long installDate = pref.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        // Example with thresholds of 2 days and 3 launches: 3 launches after 1 day fails, 2
        // launches after 3 days fails, 3 launches after 3 days passes.
        return !pref.getBoolean(KEY_RATED, false)
                && pref.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes
                && System.currentTimeMillis() - installDate >= installDays * DAY_MILLIS;
    }

    /**
     * This is package-private so that only RateMeDialog in this package can mark the app rated.
     */
    static void setRated(Context context) {
        getPreferences(context).edit().putBoolean(KEY_RATED, true).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
