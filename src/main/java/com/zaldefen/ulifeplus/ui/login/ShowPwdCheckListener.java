/*
 * Forwards check changes of the show-password box to LoginActivity.onCheckedChanged, which
 * switches the password field between masked and plain text.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.widget.CompoundButton;

class ShowPwdCheckListener implements CompoundButton.OnCheckedChangeListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  ShowPwdCheckListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCheckedChanged(buttonView, isChecked);
  }
}
