package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the soothing music view. It forwards to the shared
 * PlayActivity.onClick, which must tell the buttons apart by view.
 */
class SoothingMusicClickAction extends DebouncingOnClickListener {
  final PlayActivity_ViewBinding binding;

  final PlayActivity activity;

  SoothingMusicClickAction(final PlayActivity_ViewBinding binding,
                           final PlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.onClick(p0);
  }
}
