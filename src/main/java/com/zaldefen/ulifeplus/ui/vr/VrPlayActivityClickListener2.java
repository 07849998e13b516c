/*
 * Same behaviour as VrPlayActivityClickListener: debounced clicks are forwarded to
 * VrPlayActivity.onViewClicked, and the binding reference is kept but never used here.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VrPlayActivityClickListener2 extends DebouncingOnClickListener {
    final VrPlayActivity_ViewBinding binding;
    final VrPlayActivity activity;

    VrPlayActivityClickListener2(VrPlayActivity_ViewBinding binding, VrPlayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
