/*
 * Forwards clicks on the video row to BackPlayTypesActivity.onClick; DebouncingOnClickListener
 * calls doClick.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoRlClickListener extends DebouncingOnClickListener {
  final BackPlayTypesActivity_ViewBinding binding;

  final BackPlayTypesActivity activity;

  VideoRlClickListener(BackPlayTypesActivity_ViewBinding binding, BackPlayTypesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is passed on so onClick can choose the type from its id.
    activity.onClick(p0);
  }
}
