/*
 * Passes a click on a view bound for AddWayActivity to the activity's onClick with the clicked
 * view unchanged, and the debouncing base class drops repeat clicks in quick succession.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWaySecondClickAction extends DebouncingOnClickListener {
    final AddWayActivity_ViewBinding binding;
    final AddWayActivity activity;

    AddWaySecondClickAction(AddWayActivity_ViewBinding binding, AddWayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
