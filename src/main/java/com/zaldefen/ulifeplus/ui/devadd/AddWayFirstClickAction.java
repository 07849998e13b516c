/*
 * Forwards a click on a view bound for AddWayActivity to the activity's onClick, and the Butter
 * Knife debouncing base class drops further clicks that arrive in quick succession.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWayFirstClickAction extends DebouncingOnClickListener {
    final AddWayActivity_ViewBinding binding;
    final AddWayActivity activity;

    AddWayFirstClickAction(AddWayActivity_ViewBinding binding, AddWayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
