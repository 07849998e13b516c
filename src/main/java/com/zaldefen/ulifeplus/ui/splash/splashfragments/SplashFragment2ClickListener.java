/*
 * Passes a debounced click on the splash page's button to the fragment's onViewClicked. The
 * binding reference is stored but doClick does not use it.
 */
package com.zaldefen.ulifeplus.ui.splash.splashfragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashFragment2ClickListener extends DebouncingOnClickListener {
  final SplashFragment2_ViewBinding binding;

  final SplashFragment2 fragment;

  SplashFragment2ClickListener(SplashFragment2_ViewBinding binding, SplashFragment2 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
