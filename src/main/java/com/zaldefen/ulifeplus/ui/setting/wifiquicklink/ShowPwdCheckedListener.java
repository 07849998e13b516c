/*
 * Relays changes of the show-password box to the activity, which switches the password field
 * between plain and masked display according to the new checked state.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.widget.CompoundButton;

class ShowPwdCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final WifiQuickLinkActivity_ViewBinding binding;
  final WifiQuickLinkActivity activity;

  ShowPwdCheckedListener(WifiQuickLinkActivity_ViewBinding binding, WifiQuickLinkActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCheckedChanged(buttonView, isChecked);
  }
}
