/*
 * Keeps a single static dialog reference, and each show dismisses the previous dialog first, so at
 * most one dialog from this class is on screen. The content is built in code as a centered
 * vertical layout with a spinner, plus a line of text when a message is given.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one app-wide "please wait" dialog: a spinner with an optional message.
 */
public class LoadingDialog {

    private static Dialog dialog;

    public static void show(Activity activity) {
        show(activity, null, true);
    }

    public static void show(Activity activity, String message, boolean cancelable) {
        // The old dialog is dismissed before the activity is checked, so a call with a finishing
        // activity still clears any earlier dialog.
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24dp to pixels. At density 2.0 this gives 48 px of padding on each side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            layout.addView(text);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // A touch outside the dialog never closes it, even when cancelable lets the back key do
        // so.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** Shows the message only when showMessage is true. */
    public static void showWithMessage(Activity activity, String message, boolean showMessage) {
        show(activity, showMessage ? message : null, true);
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
            // The reference is cleared even if dismiss threw, so the next show starts fresh.
            dialog = null;
        }
    }
}
