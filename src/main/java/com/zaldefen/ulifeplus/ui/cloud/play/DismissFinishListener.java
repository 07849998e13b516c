/*
 * Dialog button handler that dismisses the clicked dialog and then finishes the activity,
 * whichever button fired.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

 class DismissFinishListener implements DialogInterface.OnClickListener {
  final TFMessageActivityCM activity;

  DismissFinishListener(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.finish();
  }
}
