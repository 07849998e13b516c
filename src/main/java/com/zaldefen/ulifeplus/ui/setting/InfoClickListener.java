/*
 * Routes taps on the item_info view, wired in DevSettingActivity_ViewBinding, to the activity's
 * shared onClick handler.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoClickListener extends DebouncingOnClickListener {
  private final DevSettingActivity_ViewBinding binding;
  private final DevSettingActivity activity;

  InfoClickListener(DevSettingActivity_ViewBinding binding, DevSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Reached only for taps that the debouncing base class lets through.
   */
  @Override  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
