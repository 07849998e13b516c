/*
 * Click handler that closes the activity's network-check dialog, opens AddWayActivity with
 * EXTRA_CODE 100, and finishes the current screen so back does not return to it.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.content.Intent;
import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.AddWayActivity;

class AddWayListener implements View.OnClickListener {
  final AddQrScanActivity activity;

  AddWayListener(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.netCheckDialog.dismiss();
    Intent intent = new Intent(activity, AddWayActivity.class);
    intent.putExtra("EXTRA_CODE", 100);
    activity.startActivity(intent);
    activity.finish();
  }
}
