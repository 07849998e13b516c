/*
 * Forwards debounced clicks on the confirm view to the activity's onClick, which branches on view
 * id to show its toast.
 */
package com.zaldefen.ulifeplus.ui.setting.Videoduration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDurationConfirmClickListener extends DebouncingOnClickListener {
  final VideoDurationActivity_ViewBinding binding;

  final VideoDurationActivity activity;

  VideoDurationConfirmClickListener(VideoDurationActivity_ViewBinding binding,
      VideoDurationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
