/*
 * Runnable that sets the third Wi-Fi step view's bind status to 102 when run.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

class BindStatusRunnable implements Runnable {
  final AddQrScanActivity activity;

  BindStatusRunnable(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mBsvWifiStep3.setBindStatus(102);
  }
}
