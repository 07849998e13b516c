/*
 * When a dialog is dismissed, drops any pending message 100 on the activity handler and clears
 * progressVisible, so DevInfoHandlerCallback will not call requestUpgrade(false) for that message.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.DialogInterface;

class DevInfoDismissListener implements DialogInterface.OnDismissListener {

    final DevInfoActivity activity;

    DevInfoDismissListener(DevInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.handler.removeMessages(100);
        activity.progressVisible = false;
    }
}
