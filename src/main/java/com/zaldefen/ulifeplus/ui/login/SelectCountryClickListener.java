/*
 * Forwards debounced clicks to LoginActivity.onViewClicked, the method the other login listeners
 * also use.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

class SelectCountryClickListener extends butterknife.internal.DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  SelectCountryClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only the view argument differs from the sibling listeners' calls.
    activity.onViewClicked(view);
  }
}
