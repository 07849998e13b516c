/*
 * Handles the save dialog's close choice by finishing the motion settings screen without saving,
 * with no click debouncing.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final SettingMoveMotionActivity activity;

  CloseClickListener(SettingMoveMotionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.finish();
  }
}
