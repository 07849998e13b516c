/*
 * Passes a click on a view bound for WaySelectActivity to the activity's shared onClick, so one
 * method handles every bound view, and the debouncing base class ignores rapid repeat clicks.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaySelectFourthClickAction extends DebouncingOnClickListener {
    final WaySelectActivity_ViewBinding binding;
    final WaySelectActivity activity;

    WaySelectFourthClickAction(WaySelectActivity_ViewBinding binding, WaySelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
