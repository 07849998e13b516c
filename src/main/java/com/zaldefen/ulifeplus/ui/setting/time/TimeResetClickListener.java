/*
 * Forwards a debounced click on the time-reset button to the activity's onViewClicked, where the
 * view ID selects the presenter's resetTime call.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeResetClickListener extends DebouncingOnClickListener {
  final TimeSettingActivity_ViewBinding binding;
  final TimeSettingActivity activity;

  TimeResetClickListener(TimeSettingActivity_ViewBinding binding, TimeSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
