package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the record button. It forwards to PlayActivity.onClick, which must
 * tell the buttons apart by view.
 */
class RecordClickAction extends DebouncingOnClickListener {
  final PlayActivity_ViewBinding binding;

  final PlayActivity activity;

  RecordClickAction(final PlayActivity_ViewBinding binding,
                    final PlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.onClick(p0);
  }
}
