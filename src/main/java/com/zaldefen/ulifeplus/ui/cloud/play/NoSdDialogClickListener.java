/*
 * Dismisses the dialog it was given at construction whenever the view it is attached to is
 * clicked.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Confirm button of the no-TF-card notice: closes the notice.
 */
class NoSdDialogClickListener implements View.OnClickListener {
    final CloudPlayActivityCM activity;
    final AlertDialog dialog;

    NoSdDialogClickListener(CloudPlayActivityCM activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the notice closes; the activity stays open.
        dialog.dismiss();
    }
}
