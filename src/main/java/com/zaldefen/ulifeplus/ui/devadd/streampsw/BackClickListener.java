/*
 * Routes taps on the back image to the activity's shared onViewClicked handler. ButterKnife's
 * debouncing base class drops rapid repeat taps before they reach doClick.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener{
    final StreamPswActivity_ViewBinding viewBinding;
    final StreamPswActivity activity;

    BackClickListener(StreamPswActivity_ViewBinding viewBinding, StreamPswActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
