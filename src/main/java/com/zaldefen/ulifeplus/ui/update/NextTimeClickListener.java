/*
 * Passes a debounced click on the next-time button to UpdateActivity.onViewClicked, handing over
 * the clicked view so the activity can switch on its id.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextTimeClickListener extends DebouncingOnClickListener {
  final UpdateActivity_ViewBinding binding;

  final UpdateActivity activity;

  NextTimeClickListener(UpdateActivity_ViewBinding binding0, UpdateActivity target0) {
    this.binding = binding0;
    this.activity = target0;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
