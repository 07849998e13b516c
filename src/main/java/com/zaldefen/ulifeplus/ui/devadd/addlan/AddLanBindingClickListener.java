/*
 * Debounced butterknife click listener that passes each accepted click, with the clicked view
 * unchanged, to AddLanActivity.onClick.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLanBindingClickListener extends DebouncingOnClickListener {
    final AddLanActivity_ViewBinding binding;
    final AddLanActivity activity;

    AddLanBindingClickListener(AddLanActivity_ViewBinding binding, AddLanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onClick(p);
    }
}
