package com.zaldefen.ulifeplus.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Behaves like NetInfoClickListener; both route into DevSettingActivity.onClick, which receives
 * the clicked view.
 */
class ShareClickListener extends DebouncingOnClickListener {
  final DevSettingActivity_ViewBinding binding;

  final DevSettingActivity activity;

  ShareClickListener(DevSettingActivity_ViewBinding binding,
      DevSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
