/*
 * Forwards clicks on the snapshot area to the activity's shared onViewClicked handler, which tells
 * it apart from the action button by view id. The debouncing base class suppresses rapid repeat
 * taps.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RlDetailClickListener extends DebouncingOnClickListener {
  final CloudDetailActivity_ViewBinding binding;

  final CloudDetailActivity activity;

  RlDetailClickListener(CloudDetailActivity_ViewBinding binding, CloudDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.onViewClicked(p0);
  }
}
