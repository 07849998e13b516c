/*
 * Click listener for the step button. The debouncing base class calls doClick, which forwards the
 * view to the activity's onClick. There the btn_step_link id starts binding through the presenter.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StepLinkClickListener extends DebouncingOnClickListener {
    final Add4GActivity_ViewBinding binding;
    final Add4GActivity activity;

    StepLinkClickListener(Add4GActivity_ViewBinding add4GActivity_viewBinding,
                          Add4GActivity add4GActivity) {
        this.binding = add4GActivity_viewBinding;
        this.activity = add4GActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
