/*
 * Keeps the offline form's submit button enabled only while AppUtils.anyTextEmpty reports neither
 * the password field nor the SSID field as empty. The check runs after every edit of either field.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

/**
 * 离线Wi-Fi配置页面输入监听
 */

class OfflineInputWatcher implements TextWatcher {
    final OfflineConfigActivity activity;

    OfflineInputWatcher(OfflineConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are checked on every edit, so changing one field can disable the button
        // because of the other.
        if (AppUtils.anyTextEmpty(new TextView[]{activity.mOfflineEditPsw
                , activity.mOfflineEditSsid})) {
            activity.mBtnOffline.setEnabled(false);
        } else {
            activity.mBtnOffline.setEnabled(true);
        }
    }
}
