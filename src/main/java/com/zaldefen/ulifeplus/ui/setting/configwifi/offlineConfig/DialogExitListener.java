/*
 * Dialog button handler that dismisses the dialog first and then finishes the offline config
 * activity, so the dialog is closed before its host goes away.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.content.DialogInterface;

class DialogExitListener implements DialogInterface.OnClickListener {
    final OfflineConfigActivity activity;

    DialogExitListener(OfflineConfigActivity offlineConfigActivity) {
        this.activity = offlineConfigActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
