/*
 * Debounced click handler on the get-verification-code button, set by the view binding; it
 * forwards accepted clicks to onViewClicked, which asks the presenter to send a code.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetVerifyCodeClickListener extends DebouncingOnClickListener {
    final SignUpActivity_ViewBinding binding;
    final SignUpActivity activity;

    GetVerifyCodeClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
        this.binding=binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
