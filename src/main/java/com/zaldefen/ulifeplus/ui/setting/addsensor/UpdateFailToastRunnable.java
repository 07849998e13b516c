/*
 * Shows the update-failure toast through the activity of the UpdateTimeoutTask that posts it with
 * runOnUiThread, so the toast is shown from the UI thread.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.setting.addsensor.toast.ToastHelper;

class UpdateFailToastRunnable implements Runnable
{
  final UpdateTimeoutTask task;

  UpdateFailToastRunnable(UpdateTimeoutTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    ToastHelper.showToast(this.task.activity, this.task.activity.getResources().getString(R.string.update_sensor_fail));
  }
}
