package com.zaldefen.ulifeplus.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Settings choice of the permission dialog: opens this app's details page and closes the splash.
 */
class SplashSettingsListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashSettingsListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
        activity.finish();
    }
}
