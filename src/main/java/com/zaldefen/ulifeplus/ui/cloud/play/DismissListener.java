/*
 * Dialog button handler that only dismisses the clicked dialog; the held activity is left
 * untouched.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

 class DismissListener implements DialogInterface.OnClickListener {
  final TFMessageActivityCM activity;

  DismissListener(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
