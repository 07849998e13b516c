/*
 * Routes a debounced click on the time-setting screen's back view to the activity's shared
 * onViewClicked handler, which tells views apart by their ID.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeBackClickListener extends DebouncingOnClickListener {
  final TimeSettingActivity_ViewBinding binding;
  final TimeSettingActivity activity;

  TimeBackClickListener(TimeSettingActivity_ViewBinding binding, TimeSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
