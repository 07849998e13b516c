/*
 * Forwards a click on the done text to TimePickerActivity.onViewClicked. The activity tells this
 * click apart from cancel by view id, because both listeners call the same method.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final TimePickerActivity activity;

  final TimePickerActivity_ViewBinding binding;

  ConfirmClickListener(TimePickerActivity_ViewBinding binding, TimePickerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
