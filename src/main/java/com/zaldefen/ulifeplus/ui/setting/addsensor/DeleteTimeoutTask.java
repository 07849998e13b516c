/*
 * Runs on a Timer thread when the delete wait expires: if the activity's progress dialog is still
 * showing, it dismisses the dialog and posts DeleteFailToastRunnable to the UI thread.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import android.app.AlertDialog;

import java.util.TimerTask;

class DeleteTimeoutTask extends TimerTask {
    final AddSensorActivity activity;

    DeleteTimeoutTask(AddSensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlertDialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.runOnUiThread(new DeleteFailToastRunnable(this));
        }
    }
}
