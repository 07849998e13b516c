/*
 * Debounced click listener for the password screen's back icon. It forwards each accepted click to
 * ModifyPswActivity.onViewClicked, which handles it by view id.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPswBackClickListener extends DebouncingOnClickListener {
  ModifyPswBackClickListener(ModifyPswActivity_ViewBinding binding, ModifyPswActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final ModifyPswActivity_ViewBinding binding;

  final ModifyPswActivity activity;

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
