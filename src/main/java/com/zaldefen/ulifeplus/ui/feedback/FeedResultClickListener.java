/*
 * Debounced click listener for FeedResultActivity's back image. doClick forwards the view to the
 * activity's onViewClicked, which acts on back_img.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedResultClickListener extends DebouncingOnClickListener {
  final FeedResultActivity_ViewBinding binding;
  final FeedResultActivity activity;

   FeedResultClickListener(FeedResultActivity_ViewBinding binding, FeedResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
