/*
 * Dialog button handler that closes the dialog, sets the presenter's device state to 0 and then
 * starts the unbind request.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.content.DialogInterface;

class UnbindConfirmListener implements DialogInterface.OnClickListener {
  private final DevSettingActivity activity;

  UnbindConfirmListener(DevSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int position) {
    dialog.dismiss();
    activity.mPresenter.setDevState(0);
    // Its loading indicator is dismissed in the presenter's unbindSmartDevice branch.
    activity.mPresenter.unbindDevice();
  }
}
