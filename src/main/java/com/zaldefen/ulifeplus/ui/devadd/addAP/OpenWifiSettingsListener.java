/*
 * Confirm button of the Wi-Fi retry dialog. It closes the dialog, then opens the system Wi-Fi
 * settings screen through the standard settings action string, and the add screen stays open
 * underneath.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.content.Intent;
import android.view.View;

class OpenWifiSettingsListener implements View.OnClickListener {
    final AddAPActivity activity;

    OpenWifiSettingsListener(AddAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wifiRetryDialog.dismiss();
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        activity.startActivity(intent);
    }
}
