/*
 * Forwards clicks from the add button, wired up by SensorItemActivity_ViewBinding, to
 * SensorItemActivity.onClick. The ButterKnife debouncing base class drops rapid repeat taps before
 * they reach doClick.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {

    final SensorItemActivity_ViewBinding binding;
    final SensorItemActivity activity;

    ActivityClickListener(SensorItemActivity_ViewBinding binding, SensorItemActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
