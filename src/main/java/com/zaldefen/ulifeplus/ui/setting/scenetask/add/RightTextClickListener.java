/*
 * Passes debounced clicks on the title bar's right text to AddSceneActivity.onClick, which saves a
 * new scene task or modifies an existing one.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
  final AddSceneActivity_ViewBinding binding;

  final AddSceneActivity activity;

  RightTextClickListener(AddSceneActivity_ViewBinding binding, AddSceneActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
