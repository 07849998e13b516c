/*
 * Handles the exit button of the permission dialog by finishing SplashActivity, whatever button
 * index is passed.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.content.DialogInterface;

class SplashDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
