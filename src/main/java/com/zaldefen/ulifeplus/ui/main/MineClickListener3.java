/*
 * Debounced click listener holding a MineFragment and its binding; each accepted click goes to
 * onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

class MineClickListener3 extends butterknife.internal.DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineClickListener3(MineFragment_ViewBinding binding, MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base calls this in place of onClick, dropping rapid repeat taps.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
