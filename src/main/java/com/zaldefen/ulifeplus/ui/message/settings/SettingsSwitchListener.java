/*
 * Forwards each switch toggle from the adapter to the activity's presenter as
 * setPushStatus(position, isChecked), which sends the change to the platform.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.suke.widget.SwitchButton;

class SettingsSwitchListener implements MessageSettingsAdapter.OnSwitchChangeListener {
  final MessageSettingsActivity activity;

  SettingsSwitchListener(MessageSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSwitchChanged(SwitchButton view, int position, boolean isChecked) {
    this.activity.mPresenter.setPushStatus(position, isChecked);

  }
}
