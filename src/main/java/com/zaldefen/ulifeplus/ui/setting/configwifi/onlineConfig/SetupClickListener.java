/*
 * Setup-button handler that sends the SSID captured when the dialog was built and the password
 * read at click time to the presenter, which shows loading and issues the command.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import android.view.View;
import android.widget.EditText;

class SetupClickListener implements View.OnClickListener {
    final OnlineConfigActivity activity;

    final String ssid;

    final EditText passwordField;

    SetupClickListener(OnlineConfigActivity onlineConfigActivity, String string, EditText editText) {
        this.activity = onlineConfigActivity;
        this.ssid = string;
        this.passwordField = editText;
    }

    @Override
    public void onClick(View view) {
        this.activity.mPresenter.sendWifiConfig(this.ssid, this.passwordField.getText().toString());
    }
}
