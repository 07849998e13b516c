/*
 * Passes a debounced tap on the next-step button to the activity's onClick. WifiTextWatcher
 * enables the button only while both Wi-Fi fields hold text.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
  final WifiQuickLinkActivity_ViewBinding binding;
  final WifiQuickLinkActivity activity;

  NextStepClickListener(WifiQuickLinkActivity_ViewBinding binding, WifiQuickLinkActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
