/*
 * Debounced click listener for the device list's view binding that forwards each click it accepts,
 * unchanged, to the fragment's onClick, so the fragment decides what happens.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevListBindingClickListener extends DebouncingOnClickListener {

    final DevListFragment_ViewBinding binding;
    final DevListFragment fragment;

    DevListBindingClickListener(DevListFragment_ViewBinding binding, DevListFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
