/*
 * Routes taps on the save button to the activity's onViewClicked, which reads the three fields and
 * submits them. Debouncing drops rapid repeat taps.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener{
    final StreamPswActivity_ViewBinding viewBinding;
    final StreamPswActivity activity;

    SaveClickListener(StreamPswActivity_ViewBinding viewBinding, StreamPswActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
