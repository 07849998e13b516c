/*
 * Debounced butterknife click listener that forwards each accepted click to
 * AddLanTipActivity.onClick, so rapid repeated taps are collapsed.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLanTipBindingClickListener extends DebouncingOnClickListener {
    final AddLanTipActivity_ViewBinding binding;
    final AddLanTipActivity activity;

    AddLanTipBindingClickListener(AddLanTipActivity_ViewBinding binding, AddLanTipActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onClick(p);
    }
}
