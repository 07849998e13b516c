/*
 * Debounced click handler built with the view binding and the activity; each accepted click goes
 * to the activity's onClick along with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FourthBindingClickListener extends DebouncingOnClickListener {
    final BackPlayFileListActivity_ViewBinding binding;
    final BackPlayFileListActivity activity;
    FourthBindingClickListener(BackPlayFileListActivity_ViewBinding binding, final BackPlayFileListActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        // The activity's onClick is given the view, so it is the only place that decides what this
        // click does.
        this.activity.onClick(view);
    }
}
