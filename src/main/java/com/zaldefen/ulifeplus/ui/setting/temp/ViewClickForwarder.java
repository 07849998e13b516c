/*
 * Click listener for the back image that passes each click reaching doClick to
 * TempSettingActivity.onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.view.View;

class ViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
  final TempSettingActivity_ViewBinding binding;

  final TempSettingActivity activity;

  ViewClickForwarder(TempSettingActivity_ViewBinding binding, TempSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Butter Knife's debouncing base decides whether a click reaches this method.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
