/*
 * Forwards clicks on the guide pager to GuideActivity.onViewClicked. DebouncingOnClickListener
 * decides when doClick runs, so rapid repeat taps can be dropped.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideClickListener extends DebouncingOnClickListener {
  final GuideActivity_ViewBinding binding;

  final GuideActivity activity;

  GuideClickListener(GuideActivity_ViewBinding binding, GuideActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
