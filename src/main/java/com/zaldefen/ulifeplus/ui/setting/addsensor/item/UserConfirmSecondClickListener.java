/*
 * A second debounced click handler bound by UserConfimActivity_ViewBinding, shaped like the first
 * one, which hands accepted clicks straight to the activity.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserConfirmSecondClickListener extends DebouncingOnClickListener {
    final UserConfimActivity_ViewBinding binding;
    final UserConfimActivity activity;

    UserConfirmSecondClickListener(UserConfimActivity_ViewBinding binding, UserConfimActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // Both handlers call the same onclick method with the view that fired.
        activity.onclick(p0);
    }
}
