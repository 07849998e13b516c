/*
 * Debounced click handler for the light item. ButterKnife's base class filters rapid repeats, then
 * the click goes to the activity's onClick, which opens the light-mode picker popup.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LightClickListener extends DebouncingOnClickListener {
    final SoundLightActivity_ViewBinding binding;
    final SoundLightActivity activity;

    LightClickListener(SoundLightActivity_ViewBinding binding, SoundLightActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
