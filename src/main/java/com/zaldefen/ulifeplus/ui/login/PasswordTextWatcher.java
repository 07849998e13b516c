/*
 * Enables the login button only while the user name and password fields both have text;
 * LoginActivity attaches one instance to both fields, so an edit to either one re-checks both.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

class PasswordTextWatcher implements TextWatcher {
  final LoginActivity activity;

  PasswordTextWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // anyTextEmpty is given both fields, and the button is disabled as soon as either one is
    // empty.
    if (AppUtils.anyTextEmpty(new TextView[]{activity.mEtUserName, activity.mEtPassword})) {
      activity.mBtnLogin.setEnabled(false);
    } else {
      activity.mBtnLogin.setEnabled(true);
    }
  }
}
