/*
 * The Builder packs the package name, app name, icon, share flag and listener into a Bundle that
 * becomes the fragment's arguments, so a recreated fragment rebuilds the same dialog.
 * onCreateDialog reads them back to make an AlertDialog with an inflated rating bar, a rate button
 * and, optionally, a share button. A rate press compares the stars with 3.5, may open the store,
 * marks the app rated through RateMeDialogTimer and then notifies the listener.
 */
package com.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

/**
 * Asks for a rating. Above 3.5 the app's store page opens; every rating goes to the listener.
 */
public class RateMeDialog extends DialogFragment {

    public static class Builder {
        /**
         * These keys must match the ones read back in onCreateDialog.
         */
        private final Bundle args = new Bundle();

        public Builder(String appPackageName, String appName) {
            args.putString("package", appPackageName);
            args.putString("name", appName);
        }

        /**
         * If this is never called, getInt there yields 0 for the icon.
         */
        public Builder showAppIcon(int icon) {
            args.putInt("icon", icon);
            return this;
        }

        /**
         * If this is never called, getBoolean yields false and no neutral share button is added.
         */
        public Builder setShowShareButton(boolean showShareButton) {
            args.putBoolean("share", showShareButton);
            return this;
        }

        /**
         * A listener is required: the rate click calls the value read from arguments without a
         * null check.
         */
        public Builder setOnRatingListener(OnRatingListener listener) {
            args.putParcelable("listener", listener);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final String storeLink = "market://details?id=" + args.getString("package");
        // The parent is null because setView below attaches the view to the dialog.
        View view = getActivity().getLayoutInflater().inflate(R.layout.rate_me_dialog, null);
        final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setIcon(args.getInt("icon"))
                .setTitle(args.getString("name"))
                .setView(view)
                .setPositiveButton(R.string.rateApp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        float rating = ratingBar.getRating();
                        OnRatingListener.RatingAction action = OnRatingListener.RatingAction.LOW_RATING;
                        // Traced: 4.0 gives HIGH_RATING and opens the store; 3.5 stays LOW_RATING
                        // and starts nothing.
                        if (rating > 3.5) {
                            action = OnRatingListener.RatingAction.HIGH_RATING;
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                        }
                        // This runs for both high and low ratings, so shouldShowRateDialog returns
                        // false afterwards either way.
                        RateMeDialogTimer.setRated(getActivity());
                        OnRatingListener listener = args.getParcelable("listener");
                        listener.onRating(action, rating);
                    }
                });
        // Sharing starts the send intent directly and neither marks the app rated nor calls the
        // listener.
        if (args.getBoolean("share"))
            builder.setNeutralButton(R.string.shareApp, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
                    startActivity(share.putExtra(Intent.EXTRA_TEXT, storeLink));
                }
            });
        return builder.create();
    }
}
