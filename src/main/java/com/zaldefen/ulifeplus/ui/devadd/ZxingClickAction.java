/*
 * Forwards a tap on the right title text, attached by ZxingCaptureActivity_ViewBinding, to
 * ZxingCaptureActivity.onClick, which opens the gallery picker; the debouncing base class drops
 * repeat taps.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZxingClickAction extends DebouncingOnClickListener {
    final ZxingCaptureActivity_ViewBinding binding;
    final ZxingCaptureActivity activity;

    ZxingClickAction(ZxingCaptureActivity_ViewBinding binding, ZxingCaptureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
