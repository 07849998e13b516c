/*
 * Makes WifiSelectActivity reload the current Wi-Fi for every broadcast this receiver gets,
 * ignoring the intent's action and extras. Which broadcasts arrive depends on how the receiver is
 * registered.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WifiStateReceiver extends BroadcastReceiver {
    final WifiSelectActivity activity;

    WifiStateReceiver(WifiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadCurrentWifi();
    }
}
