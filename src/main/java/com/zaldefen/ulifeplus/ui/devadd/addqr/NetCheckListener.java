/*
 * Click handler that opens NetCheckActivity from the scan screen, passing 2; the scan screen
 * itself is not finished.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;

class NetCheckListener implements View.OnClickListener {
  final AddQrScanActivity activity;

  NetCheckListener(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NetCheckActivity.start(activity, 2);
  }
}
