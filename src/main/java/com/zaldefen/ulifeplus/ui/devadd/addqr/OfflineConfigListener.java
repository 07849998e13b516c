/*
 * Click handler that dismisses the Wi-Fi failure dialog and opens OfflineConfigActivity for the
 * device in AddDeviceInfo, reading its id at click time.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig.OfflineConfigActivity;

class OfflineConfigListener implements View.OnClickListener {
  final AddQrScanActivity activity;

  OfflineConfigListener(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.wifiFailedDialog.dismiss();
    String target = AddDeviceInfo.getInfo().devUid;
    OfflineConfigActivity.start(activity, target);
  }
}
