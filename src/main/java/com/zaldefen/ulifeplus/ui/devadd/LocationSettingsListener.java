/*
 * Dialog button listener that opens the system location source settings screen from
 * AddWayActivity.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
    final AddWayActivity activity;

    LocationSettingsListener(AddWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent gpsIntent = new Intent();
        gpsIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The screen is started for a result with request code 2, so AddWayActivity receives
        // onActivityResult with that code when the user returns.
        activity.startActivityForResult(gpsIntent, 2);
    }
}
