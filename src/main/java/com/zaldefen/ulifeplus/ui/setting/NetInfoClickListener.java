/*
 * Forwards debounced clicks to DevSettingActivity.onClick, passing the tapped view.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NetInfoClickListener extends DebouncingOnClickListener {
  final DevSettingActivity_ViewBinding binding;

  final DevSettingActivity activity;

  NetInfoClickListener(DevSettingActivity_ViewBinding binding,
      DevSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // ShareClickListener calls the same method, so the view argument is what differs between them.
    activity.onClick(view);
  }
}
