/*
 * Dialog button handler that only closes the dialog and leaves the presenter and device state
 * untouched.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  private final DevSettingActivity activity;

  CancelDialogListener(DevSettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int position) {
    dialog.dismiss();
  }
}
