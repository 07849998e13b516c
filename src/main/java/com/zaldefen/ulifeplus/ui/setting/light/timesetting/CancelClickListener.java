/*
 * Forwards a click on the cancel text to TimePickerActivity.onViewClicked, which dispatches on the
 * view id. Its debouncing base class drops rapid repeat clicks.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final TimePickerActivity activity;

  final TimePickerActivity_ViewBinding binding;

  CancelClickListener(TimePickerActivity_ViewBinding binding, TimePickerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
