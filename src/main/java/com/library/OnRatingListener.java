/*
 * RateMeDialog calls this once per press of its rate button, after marking the app as rated.
 */
package com.library;

import android.os.Parcelable;

/**
 * Told of each rating given in RateMeDialog. Parcelable because the dialog keeps it in its
 * arguments.
 */
public interface OnRatingListener extends Parcelable {

    enum RatingAction {
        HIGH_RATING, // above 3.5: the store page was opened
        /**
         * A rating of exactly 3.5 lands here, because the dialog's test is strictly greater than
         * 3.5.
         */
        LOW_RATING
    }

    void onRating(RatingAction action, float rating);
}
