/*
 * Attached by PlayActivity_ViewBinding to back_img, it passes each click that ButterKnife's
 * DebouncingOnClickListener lets through to PlayActivity.onClick, which must branch on the View it
 * receives.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickAction extends DebouncingOnClickListener {
  final PlayActivity_ViewBinding binding;

  final PlayActivity activity;

  BackClickAction(final PlayActivity_ViewBinding binding,
                  final PlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.onClick(p0);
  }
}
