package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click for a CloudPlayActivity view: forwards debounced clicks to onClick.
 */
class BackwardClickListener extends DebouncingOnClickListener {
  final CloudPlayActivity_ViewBinding binding;
  final CloudPlayActivity activity;

  BackwardClickListener(CloudPlayActivity_ViewBinding binding, CloudPlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
