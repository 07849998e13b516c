/*
 * Screens the scan presenter drives: progress steps, searching, bind failure or result, and exit.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

interface AddQrScanView {
  void showWifiStepOne();

  void showWifiConnecting();

  void showDeviceSearching();

  void showBindFailed(int stage);

  void showBindResult(boolean success, int type);

  void goToMainAndFinish();
}
