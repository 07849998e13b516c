/*
 * Runnable that calls the activity's bindSuccessGoTo when run.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

class BindSuccessRunnable
        implements Runnable {
    final AddWiFiActivity activity;

    BindSuccessRunnable(AddWiFiActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.bindSuccessGoTo();
    }
}
