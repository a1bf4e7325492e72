/*
 * Shows an alert with the privacy title and text that back and outside taps cannot dismiss, so its
 * only exit is the positive button. Pressing that button hands control back through the listener's
 * single method.
 */
package com.library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The privacy policy dialog. It can only be closed with OK, which tells the listener.
 */
public class PrivacyDialog {

    public interface OnPrivacyListenter {
        void OnPrivacyReadOkayListener();
    }

    /**
     * The listener must not be null, since the OK click calls it without a check.
     */
    public static void onShowPrivacy(Context context, final OnPrivacyListenter listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.privacyTitle)
                .setMessage(R.string.privacyPolicy)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnPrivacyReadOkayListener();
                    }
                }).show();
    }
}
