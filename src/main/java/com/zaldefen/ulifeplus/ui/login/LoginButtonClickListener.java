/*
 * Sends debounced clicks to LoginActivity.onViewClicked with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

class LoginButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // A repeat tap made before the base class re-enables clicks never reaches this call.
    activity.onViewClicked(view);
  }
}
