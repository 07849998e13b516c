/*
 * Closes the notes dialog when its close image is tapped. It keeps the activity but acts only on
 * the dialog.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
  final WifiQuickLinkActivity activity;
  final Dialog dialog;

  DialogDismissListener(WifiQuickLinkActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
