/*
 * Forwards a click on the select-all button to SettingMoveMotionActivity.onClick, which toggles
 * the whole area selection and shows the save text. Rapid repeats are dropped by the base class.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
  final SettingMoveMotionActivity activity;

  final SettingMoveMotionActivity_ViewBinding binding;

  SelectAllClickListener(SettingMoveMotionActivity_ViewBinding binding,
      SettingMoveMotionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
