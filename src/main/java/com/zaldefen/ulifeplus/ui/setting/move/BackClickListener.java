/*
 * Forwards a back-arrow click to SettingMoveMotionActivity.onClick, which routes it to
 * onBackPressed and its unsaved-changes check. The debouncing base class drops rapid repeat
 * clicks.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SettingMoveMotionActivity activity;

  final SettingMoveMotionActivity_ViewBinding binding;

  BackClickListener(SettingMoveMotionActivity_ViewBinding binding,
      SettingMoveMotionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
