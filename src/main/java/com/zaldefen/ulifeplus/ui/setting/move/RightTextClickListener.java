/*
 * Forwards a click on the top-right save text to SettingMoveMotionActivity.onClick, which saves
 * the current switch, level and area selection. Repeat clicks are debounced by the base class.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
  final SettingMoveMotionActivity activity;

  final SettingMoveMotionActivity_ViewBinding binding;

  RightTextClickListener(SettingMoveMotionActivity_ViewBinding binding,
      SettingMoveMotionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
