package com.zaldefen.ulifeplus.ui.devadd;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Dialog button that opens this app's details page, where the refused permission can be granted.
 */
class OpenSettingsListener implements DialogInterface.OnClickListener {
    final AddWayActivity activity;

    OpenSettingsListener(AddWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
