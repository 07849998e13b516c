/*
 * Click listener that sends each click passed by the ButterKnife debouncing base to the activity's
 * onClick, with the clicked view unchanged.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class CutClickAction extends DebouncingOnClickListener {
  final TFMessageActivityCM_ViewBinding binding;

  final TFMessageActivityCM activity;

  CutClickAction(TFMessageActivityCM_ViewBinding binding, TFMessageActivityCM activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
