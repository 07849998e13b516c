/*
 * Debounced listener bound to tv_confirm; the activity's onClick then reads the checked radio
 * button and sends the matching interval to the presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.alarmpushinterval;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmPushConfirmClickListener extends DebouncingOnClickListener {
    final AlarmPushIntervalActivity_ViewBinding binding;
    final AlarmPushIntervalActivity activity;

    AlarmPushConfirmClickListener(AlarmPushIntervalActivity_ViewBinding binding, AlarmPushIntervalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The view id, tv_confirm, is what routes onClick to the confirm branch.
        activity.onClick(p0);
    }
}
