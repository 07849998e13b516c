/*
 * Passes debounced clicks on the feedback screen's back image to FeedbackActivity.onViewClicked,
 * which picks the action by view id. The binding reference is stored but not read here.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final FeedbackActivity_ViewBinding binding;
  final FeedbackActivity activity;

   BackClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
