/*
 * Posted by showScanning, it sets step 3's status to 102 after 1000 ms.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

class BindStepThreeRunnable implements Runnable {
    final AddLanActivity activity;

    BindStepThreeRunnable(AddLanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mBsvWifiStep3.setBindStatus(102);
    }
}
