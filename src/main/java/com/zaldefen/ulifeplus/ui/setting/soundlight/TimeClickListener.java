/*
 * Debounced click handler for the time item. After ButterKnife's base class filters rapid repeats,
 * the activity's onClick opens the picker popup with the duration list.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeClickListener extends DebouncingOnClickListener {
    final SoundLightActivity_ViewBinding binding;
    final SoundLightActivity activity;

    TimeClickListener(SoundLightActivity_ViewBinding binding, SoundLightActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
