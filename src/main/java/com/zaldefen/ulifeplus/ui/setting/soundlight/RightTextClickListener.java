/*
 * Forwards debounced clicks to SoundLightActivity.onClick, passing the tapped view.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.view.View;

class RightTextClickListener extends butterknife.internal.DebouncingOnClickListener {
  final SoundLightActivity_ViewBinding binding;

  final SoundLightActivity activity;

  RightTextClickListener(SoundLightActivity_ViewBinding binding, SoundLightActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // BackClickListener calls this same method, so the view argument is what tells the two sources
    // apart.
    activity.onClick(view);
  }
}
