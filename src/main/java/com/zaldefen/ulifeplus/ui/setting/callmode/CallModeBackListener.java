/*
 * Forwards a debounced click on the back image to CallModeActivity.onViewClicked, which calls
 * onBackPressed.
 */
package com.zaldefen.ulifeplus.ui.setting.callmode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallModeBackListener extends DebouncingOnClickListener {
  final CallModeActivity_ViewBinding binding;
  final CallModeActivity activity;

  CallModeBackListener(CallModeActivity_ViewBinding binding, CallModeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is ignored, because the activity has only one back action.
    activity.onViewClicked();
  }
}
