/*
 * Forwards a debounced click on the back image to the activity's onClick, which dispatches by view
 * id. ButterKnife's base class filters rapid repeated clicks before doClick runs.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SettingSoundMotionActivity_ViewBinding binding;
    final SettingSoundMotionActivity activity;

    BackClickListener(SettingSoundMotionActivity_ViewBinding binding, SettingSoundMotionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
