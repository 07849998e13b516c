/*
 * Runnable that calls the activity's bindSuccessGoTo each time it is run.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

class BindSuccessRunnable implements Runnable {
  final AddQrScanActivity activity;

  BindSuccessRunnable(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.bindSuccessGoTo();
  }
}
