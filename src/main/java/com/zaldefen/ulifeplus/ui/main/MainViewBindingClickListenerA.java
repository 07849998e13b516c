/*
 * Debounced click listener for MainActivity's view binding that forwards each click it accepts,
 * unchanged, to activity.onClick, so the activity decides what the click does.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainViewBindingClickListenerA extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainViewBindingClickListenerA (MainActivity_ViewBinding binding,MainActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
