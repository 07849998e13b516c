/*
 * Keeps the save button enabled only while the original, new and confirm password fields all hold
 * text. The check runs after every edit of a watched field.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

class ResetPwdTextWatcher implements TextWatcher {

    final ResetFactoryPwdActivity activity;

    ResetPwdTextWatcher(ResetFactoryPwdActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Example: new and confirm are filled but the original is empty, so anyTextEmpty is true
        // and save stays disabled.
        if (AppUtils.anyTextEmpty(new TextView[]{activity.mEtOriginPwd, activity.mEtNewPwd, activity.mEtConfirmPwd}))
            activity.mBtnSave.setEnabled(false);
        else
            activity.mBtnSave.setEnabled(true);

    }
}
