/*
 * Forwards each check-state change of the agreement checkbox to updateSignUpButton, so unchecking
 * the box always disables the sign-up button.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.widget.CompoundButton;

class ReadAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SignUpActivity activity;

    ReadAgreementCheckListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateSignUpButton(isChecked);
    }
}
