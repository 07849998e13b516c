/*
 * Hands debounced taps on the notes text to the activity's onClick, which inflates and shows the
 * notes dialog with its own close listener.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeAttentionClickListener extends DebouncingOnClickListener {
  final WifiQuickLinkActivity_ViewBinding binding;
  final WifiQuickLinkActivity activity;

  SeeAttentionClickListener(WifiQuickLinkActivity_ViewBinding binding, WifiQuickLinkActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
