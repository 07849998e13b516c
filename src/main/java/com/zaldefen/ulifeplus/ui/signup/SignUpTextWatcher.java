/*
 * Text watcher that asks SignUpActivity to recompute its sign-up button after every edit. Its
 * before-change and on-change hooks are empty.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the four sign-up fields: re-checks the sign-up button after each edit.
 */
class SignUpTextWatcher implements TextWatcher {
    final SignUpActivity activity;

    SignUpTextWatcher(SignUpActivity activity) {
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
        // Reads the agreement checkbox at the moment of the edit and passes its checked state to
        // updateSignUpButton.
        activity.updateSignUpButton(activity.mCboxReadAgreement.isChecked());
    }
}
