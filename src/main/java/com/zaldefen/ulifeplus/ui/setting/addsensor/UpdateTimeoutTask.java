/*
 * Runs on a Timer thread when the update wait expires: if the activity's progress dialog is still
 * showing, it dismisses the dialog and posts UpdateFailToastRunnable to the UI thread.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import android.app.AlertDialog;

import java.util.TimerTask;

class UpdateTimeoutTask extends TimerTask
{
  final AddSensorActivity activity;

  UpdateTimeoutTask(AddSensorActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    AlertDialog dialog = this.activity.progressDialog;
    if ((dialog != null) && (dialog.isShowing()))
    {
      this.activity.progressDialog.dismiss();
      this.activity.runOnUiThread(new UpdateFailToastRunnable(this));
    }
  }
}
