/*
 * Button click handler that dismisses the given AlertDialog and then finishes the activity, which
 * leaves this screen.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.v7.app.AlertDialog;
import android.view.View;

 class DialogCloseListener implements View.OnClickListener {
  final TFMessageActivityCM activity;
  final AlertDialog dialog;

  DialogCloseListener(TFMessageActivityCM activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.finish();
  }
}
