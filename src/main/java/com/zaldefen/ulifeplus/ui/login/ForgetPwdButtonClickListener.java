/*
 * Forwards debounced clicks to LoginActivity.onViewClicked, passing along the tapped view.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

class ForgetPwdButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  ForgetPwdButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The base class's enable flag is shared by every such listener, so a second tap in the same
    // instant is dropped.
    activity.onViewClicked(view);
  }
}
