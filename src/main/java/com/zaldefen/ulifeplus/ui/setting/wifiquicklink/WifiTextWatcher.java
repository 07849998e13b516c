/*
 * Keeps the next-step button enabled only while both the Wi-Fi name and password fields are
 * non-empty, checking again after every edit to either field.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

class WifiTextWatcher implements TextWatcher {
  final WifiQuickLinkActivity activity;

  WifiTextWatcher(WifiQuickLinkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Both fields are read on every change, so clearing either one disables the button. For
    // example, a filled name with an empty password gives a disabled button.
    if (AppUtils.anyTextEmpty(new TextView[]{activity.mEtWifi, activity.mEtWifiPwd})) {
      activity.mBtnNextStep.setEnabled(false);
    } else {
      activity.mBtnNextStep.setEnabled(true);
    }
  }
}
