/*
 * Opens the network check screen from the Wi-Fi add activity by passing 2 to
 * NetCheckActivity.start, without finishing this activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;

class NetCheckClickListener
        implements android.view.View.OnClickListener {
    final AddWiFiActivity activity;

    NetCheckClickListener(AddWiFiActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NetCheckActivity.start(activity, 2);
    }
}
