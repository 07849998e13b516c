/*
 * Shows the delete-failure toast through the activity of the DeleteTimeoutTask that posts it with
 * runOnUiThread, so the toast is shown from the UI thread.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.setting.addsensor.toast.ToastHelper;

class DeleteFailToastRunnable implements Runnable {
    final DeleteTimeoutTask task;

    DeleteFailToastRunnable(DeleteTimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastHelper.showToast(task.activity, task.activity.getResources().getString(R.string.delete_sensor_fail));
    }
}
