/*
 * Forwards debounced clicks on the back view to the activity's onClick, which decides what to do
 * by checking the view id.
 */
package com.zaldefen.ulifeplus.ui.setting.Videoduration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDurationBackClickListener extends DebouncingOnClickListener {
  final VideoDurationActivity_ViewBinding binding;

  final VideoDurationActivity activity;

  VideoDurationBackClickListener(VideoDurationActivity_ViewBinding binding,
      VideoDurationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
