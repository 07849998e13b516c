/*
 * Forwards debounced taps on the night mode on item to SettingNightActivity.onClick, keeping the
 * binding that created it alongside the activity.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NightSwitchClickListener extends DebouncingOnClickListener {
  final SettingNightActivity_ViewBinding binding;

  final SettingNightActivity activity;

  NightSwitchClickListener(SettingNightActivity_ViewBinding binding,
      SettingNightActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
