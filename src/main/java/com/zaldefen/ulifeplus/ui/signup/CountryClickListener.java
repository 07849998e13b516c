/*
 * Debounced click handler that the view binding attaches to the country row; rapid repeat taps are
 * dropped and accepted ones go to the activity's onViewClicked switch.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountryClickListener extends DebouncingOnClickListener {
    final SignUpActivity_ViewBinding binding;
    final SignUpActivity activity;

    CountryClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
        this.binding=binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
