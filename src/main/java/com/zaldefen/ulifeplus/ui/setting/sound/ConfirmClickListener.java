/*
 * Passes a debounced click on the confirm text to the activity's onClick, whose id switch turns it
 * into saveLevel. Rapid repeat taps are dropped by the ButterKnife base class.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
    final SettingSoundMotionActivity_ViewBinding binding;
    final SettingSoundMotionActivity activity;

    ConfirmClickListener(SettingSoundMotionActivity_ViewBinding binding, SettingSoundMotionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
