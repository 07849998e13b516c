/*
 * Click listener that passes each click let through by the ButterKnife debouncing base to the
 * activity's onClick, with the clicked view unchanged.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class AdClickAction extends DebouncingOnClickListener {
  final TFMessageActivityCM_ViewBinding binding;

  final TFMessageActivityCM activity;

  AdClickAction(TFMessageActivityCM_ViewBinding binding, TFMessageActivityCM activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
