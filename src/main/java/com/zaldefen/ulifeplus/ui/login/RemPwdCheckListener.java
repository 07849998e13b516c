/*
 * Forwards check changes of the remember-password box to LoginActivity.onCheckedChanged, which
 * takes no action for that id; it holds the binding and activity as given.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.widget.CompoundButton;

class RemPwdCheckListener implements CompoundButton.OnCheckedChangeListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  RemPwdCheckListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCheckedChanged(buttonView, isChecked);
  }
}
