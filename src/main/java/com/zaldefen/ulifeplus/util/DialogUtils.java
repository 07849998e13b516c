/*
 * Builds an AlertDialog from resource ids and optional listeners, then shows it at once. The
 * shorter overload passes theme 0, which AlertDialog.Builder resolves to the activity's default
 * dialog theme, so both overloads share one body.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds and shows a plain alert dialog; -1 for a text resource leaves that part out.
 */
public class DialogUtils {

    public static void showDialog(Activity activity, int titleRes, int messageRes, boolean cancelable,
                                  int negativeRes, DialogInterface.OnClickListener negative,
                                  int neutralRes, DialogInterface.OnClickListener neutral,
                                  int positiveRes, DialogInterface.OnClickListener positive) {
        showDialog(activity, titleRes, messageRes, cancelable, negativeRes, negative, neutralRes, neutral,
                positiveRes, positive, 0);
    }

    public static void showDialog(Activity activity, int titleRes, int messageRes, boolean cancelable,
                                  int negativeRes, DialogInterface.OnClickListener negative,
                                  int neutralRes, DialogInterface.OnClickListener neutral,
                                  int positiveRes, DialogInterface.OnClickListener positive, int themeRes) {
        // A null or finishing activity is skipped silently, so no dialog gets attached to a window
        // that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeRes);
        builder.setCancelable(cancelable);
        // Each part is checked on its own. With titleRes, negativeRes and neutralRes set to -1,
        // and a message and positive text given, the result is an untitled dialog with a single
        // button.
        if (titleRes != -1) {
            builder.setTitle(titleRes);
        }
        if (messageRes != -1) {
            builder.setMessage(messageRes);
        }
        // The button is added even when its listener is null. Android still dismisses the dialog
        // when that button is tapped.
        if (negativeRes != -1) {
            builder.setNegativeButton(negativeRes, negative);
        }
        if (neutralRes != -1) {
            builder.setNeutralButton(neutralRes, neutral);
        }
        if (positiveRes != -1) {
            builder.setPositiveButton(positiveRes, positive);
        }
        builder.show();
    }
}
