/*
 * Click listener whose only action is to dismiss the Dialog passed to its constructor; it changes
 * no activity fields or handler messages.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

class DevInfoDialogDismissListener implements View.OnClickListener {

    final DevInfoActivity activity;
    final Dialog dialog;

    DevInfoDialogDismissListener(DevInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
