/*
 * Hands each accepted click to AddSensorActivity.onClick with the clicked View, and the
 * ButterKnife debouncing base drops further taps until its reset runs on the main thread.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FourthClickListener extends DebouncingOnClickListener {
    final AddSensorActivity_ViewBinding binding;
    final AddSensorActivity activity;

    FourthClickListener(AddSensorActivity_ViewBinding binding, AddSensorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
