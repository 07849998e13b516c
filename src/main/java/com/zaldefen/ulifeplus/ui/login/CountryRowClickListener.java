/*
 * Hands a debounced click to LoginActivity.onViewClicked, passing the view it came from.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

class CountryRowClickListener extends butterknife.internal.DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  CountryRowClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Shares its target method with the other login listeners; only the view argument differs.
    activity.onViewClicked(view);
  }
}
