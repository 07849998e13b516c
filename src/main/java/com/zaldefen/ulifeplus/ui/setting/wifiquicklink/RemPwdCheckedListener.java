/*
 * Relays check-state changes of the remember-password box to the activity's onCheckedChanged,
 * whose branch for that ID does nothing. The same box also has a separate click listener.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.widget.CompoundButton;

class RemPwdCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final WifiQuickLinkActivity_ViewBinding binding;
  final WifiQuickLinkActivity activity;

  RemPwdCheckedListener(WifiQuickLinkActivity_ViewBinding binding, WifiQuickLinkActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCheckedChanged(buttonView, isChecked);
  }
}
