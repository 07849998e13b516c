/*
 * Routes a debounced click from a bound view to the activity's shared onClick handler, so rapid
 * repeat taps reach it only once.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
    final FileListActivity_ViewBinding binding;
    final FileListActivity activity;

    RightTextClickListener(final FileListActivity_ViewBinding binding, final FileListActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
