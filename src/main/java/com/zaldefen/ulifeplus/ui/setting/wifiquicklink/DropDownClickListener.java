/*
 * Forwards a debounced click on the drop-down icon to WifiQuickLinkActivity.onClick, which shows a
 * short toast for that view's ID.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DropDownClickListener extends DebouncingOnClickListener {
  final WifiQuickLinkActivity_ViewBinding binding;
  final WifiQuickLinkActivity activity;

  DropDownClickListener(WifiQuickLinkActivity_ViewBinding binding, WifiQuickLinkActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
