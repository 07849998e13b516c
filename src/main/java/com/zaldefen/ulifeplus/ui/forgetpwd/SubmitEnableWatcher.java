/*
 * Keeps ForgetPwdActivity's submit button disabled while any of the account, code, password or
 * confirmation fields is empty. Each field's change triggers a recheck of all four.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

class SubmitEnableWatcher implements TextWatcher {
  final ForgetPwdActivity activity;

   SubmitEnableWatcher(ForgetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    // Reads all four fields on every change, so clearing any single field disables submit again.
    if (AppUtils.anyTextEmpty(new TextView[]{activity.mEtAccount, activity.mEtverifyCode, activity.mEtInputPwd,
        activity.mEtInputPwdAgain})) {
      activity.mBtnSubmit.setEnabled(false);
    } else {
      activity.mBtnSubmit.setEnabled(true);
    }
  }
}
