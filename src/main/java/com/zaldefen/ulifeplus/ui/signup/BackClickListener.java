/*
 * Debounced click handler attached to the back image by the view binding; each accepted click is
 * forwarded to the activity's shared onViewClicked dispatcher.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SignUpActivity_ViewBinding binding;
    final SignUpActivity activity;

    BackClickListener(SignUpActivity_ViewBinding binding, SignUpActivity activity) {
        this.binding=binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
