/*
 * Debounced click handler on the sign-up button; it forwards accepted clicks to onViewClicked,
 * which passes the trimmed form fields and the country code to the presenter.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpClickListener extends DebouncingOnClickListener {
    final SignUpActivity_ViewBinding binding;
    final SignUpActivity activity;

    SignUpClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
        this.binding=binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
