/*
 * Forwards a click on a view bound for WifiSelectActivity to the activity's onClick with the
 * clicked view unchanged, and the debouncing base class drops repeat clicks in quick succession.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiSelectFirstClickAction extends DebouncingOnClickListener {
    final WifiSelectActivity_ViewBinding binding;
    final WifiSelectActivity activity;

    WifiSelectFirstClickAction(WifiSelectActivity_ViewBinding binding, WifiSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
