/*
 * Click listener that hands each click accepted by the ButterKnife debouncing base to the
 * activity's onClick, passing the clicked view through.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class CaptureClickAction extends DebouncingOnClickListener {
  final TFMessageActivityCM_ViewBinding binding;

  final TFMessageActivityCM activity;

  CaptureClickAction(TFMessageActivityCM_ViewBinding binding, TFMessageActivityCM activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
