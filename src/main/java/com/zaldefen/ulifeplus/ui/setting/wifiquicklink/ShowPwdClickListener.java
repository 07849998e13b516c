/*
 * Forwards debounced clicks on the show-password box to onClick, which has no case for it. The
 * visible effect comes from the check-change listener instead.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowPwdClickListener extends DebouncingOnClickListener {
  final WifiQuickLinkActivity_ViewBinding binding;
  final WifiQuickLinkActivity activity;

  ShowPwdClickListener(WifiQuickLinkActivity_ViewBinding binding, WifiQuickLinkActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
