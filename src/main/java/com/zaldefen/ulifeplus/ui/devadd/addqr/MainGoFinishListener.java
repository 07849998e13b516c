/*
 * Click handler that dismisses the Wi-Fi failure dialog, then calls readyGoFinish with
 * MainActivityCM as the target screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class MainGoFinishListener implements View.OnClickListener {
  final AddQrScanActivity activity;

  MainGoFinishListener(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.wifiFailedDialog.dismiss();
    activity.readyGoFinish(MainActivityCM.class);
  }
}
