/*
 * Debounced click handler that passes each click it receives to the forgot-password activity's
 * onViewClicked; it holds the binding and activity it was built with.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdFirstClickListener extends DebouncingOnClickListener {
  final ForgetPwdActivity_ViewBinding binding;

  final ForgetPwdActivity activity;

  ForgetPwdFirstClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
