/*
 * Debounced click listener for the settings screen's password item. Each accepted click goes to
 * MineSettingActivity.onViewClicked, which opens the password-change screen for that id.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingItemClickListener extends DebouncingOnClickListener {
  MineSettingItemClickListener(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final MineSettingActivity_ViewBinding binding;

  final MineSettingActivity activity;

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
