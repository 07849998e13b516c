/*
 * Hands a click on a view bound for AddWayActivity to the activity's onClick, so that one method
 * handles every bound view, and the debouncing base class drops rapid repeat clicks.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWayThirdClickAction extends DebouncingOnClickListener {
    final AddWayActivity_ViewBinding binding;
    final AddWayActivity activity;

    AddWayThirdClickAction(AddWayActivity_ViewBinding binding, AddWayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
