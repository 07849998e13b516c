/*
 * Cancel-button handler that dismisses the activity's configDialog; the field is read at click
 * time, so it closes the most recently created dialog.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final OnlineConfigActivity activity;


    DismissDialogListener(OnlineConfigActivity onlineConfigActivity) {
        this.activity = onlineConfigActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.configDialog.dismiss();
    }
}
