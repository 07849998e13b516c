/*
 * Sends debounced clicks on the remember-password box to the activity's onClick. Its switch has no
 * case for that ID, so these clicks end there.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemPwdClickListener extends DebouncingOnClickListener {
  final WifiQuickLinkActivity_ViewBinding binding;
  final WifiQuickLinkActivity activity;

  RemPwdClickListener(WifiQuickLinkActivity_ViewBinding binding, WifiQuickLinkActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
