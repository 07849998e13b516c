/*
 * Debounced click listener for ForgetPwdActivity's back image. doClick hands the view to the
 * activity's onViewClicked, which goes back on back_img.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ForgetPwdActivity_ViewBinding binding;
  final ForgetPwdActivity activity;

   BackClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
