/*
 * Runnable that sets mBsvWifiStep3 to bind status 102 when run.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

class SetBindStatusRunnable
        implements Runnable {
    final AddWiFiActivity activity;

    SetBindStatusRunnable(AddWiFiActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.mBsvWifiStep3.setBindStatus(102);
    }
}
