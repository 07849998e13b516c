/*
 * Debounced click listener for MallActivity's view binding; each click it lets through goes
 * unchanged to activity.onClick, which decides what the click does.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallViewBindingClickListenerB extends DebouncingOnClickListener {

    final MallActivity_ViewBinding binding;
    final MallActivity activity;

    MallViewBindingClickListenerB(MallActivity_ViewBinding binding,MallActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
