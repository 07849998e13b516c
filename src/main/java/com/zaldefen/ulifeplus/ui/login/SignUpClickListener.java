/*
 * Passes debounced clicks on to LoginActivity.onViewClicked, along with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

class SignUpClickListener extends butterknife.internal.DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  SignUpClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs on the main thread from the view's click dispatch, after the base class has let the tap
    // through.
    activity.onViewClicked(view);
  }
}
