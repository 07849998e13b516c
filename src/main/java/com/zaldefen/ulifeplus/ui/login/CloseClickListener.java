/*
 * Forwards debounced clicks to LoginActivity.onViewClicked with the tapped view; the other login
 * listeners here call the same method.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

class CloseClickListener extends butterknife.internal.DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  CloseClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The base class has already dropped quick repeats.
    activity.onViewClicked(view);
  }
}
