package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.view.View;

/**
 * Same forwarding as RightTextClickListener, as a separate listener instance for another
 * bound view.
 */
class BackClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SoundLightActivity_ViewBinding binding;

  final SoundLightActivity activity;

  BackClickListener(SoundLightActivity_ViewBinding binding, SoundLightActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Routes to the same onClick handler; the view id tells the clicked views apart.
    activity.onClick(view);
  }
}
