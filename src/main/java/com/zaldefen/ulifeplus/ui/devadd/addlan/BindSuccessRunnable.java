/*
 * Posted by showScanning to call bindSuccessGoTo after 1500 ms, once step 3 is set.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

class BindSuccessRunnable implements Runnable {
    final AddLanActivity activity;

    BindSuccessRunnable(AddLanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bindSuccessGoTo();
    }
}
