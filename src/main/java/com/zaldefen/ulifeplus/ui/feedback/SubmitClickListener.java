/*
 * Debounced click listener for FeedbackActivity's submit button. doClick forwards the view to
 * onViewClicked, whose feedback_submit case opens the result screen.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final FeedbackActivity_ViewBinding binding;
  final FeedbackActivity activity;

   SubmitClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
