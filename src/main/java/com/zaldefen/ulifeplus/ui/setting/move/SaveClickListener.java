/*
 * Handles the save dialog's save choice by calling saveSettings, which sends whatever the controls
 * currently show.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
  final SettingMoveMotionActivity activity;

  SaveClickListener(SettingMoveMotionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.saveSettings();
  }
}
