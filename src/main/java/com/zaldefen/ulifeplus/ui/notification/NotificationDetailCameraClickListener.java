/*
 * Debounced click listener for the detail screen's camera button that forwards the clicked view to
 * the activity's onViewClicked, the same target the exit button uses.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationDetailCameraClickListener extends DebouncingOnClickListener {
    final NotificationDetailActivity_ViewBinding binding;

    final NotificationDetailActivity activity;

    NotificationDetailCameraClickListener(NotificationDetailActivity_ViewBinding binding, NotificationDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
