/*
 * Click listener that forwards each click passed by the ButterKnife debouncing base to the
 * activity's onClick, handing over the same view.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class AudioClickAction extends DebouncingOnClickListener {
  final TFMessageActivityCM_ViewBinding binding;

  final TFMessageActivityCM activity;

  AudioClickAction(TFMessageActivityCM_ViewBinding binding, TFMessageActivityCM activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
