/*
 * Debounced listener bound to the back image; doClick hands the view to
 * AlarmPushIntervalActivity.onClick, whose back_img branch calls onBackPressed.
 */
package com.zaldefen.ulifeplus.ui.setting.alarmpushinterval;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmPushBackClickListener extends DebouncingOnClickListener {
    final AlarmPushIntervalActivity_ViewBinding binding;
    final AlarmPushIntervalActivity activity;

    AlarmPushBackClickListener(AlarmPushIntervalActivity_ViewBinding binding, AlarmPushIntervalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // This is the same entry point the confirm listener uses, and the view id picks the
        // branch.
        activity.onClick(p0);
    }
}
