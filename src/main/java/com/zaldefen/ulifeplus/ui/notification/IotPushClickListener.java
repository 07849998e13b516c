/*
 * Forwards each click that passes ButterKnife's debounce to the push activity's onClick, and keeps
 * a reference to the binding that created it.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IotPushClickListener extends DebouncingOnClickListener {
    final IotPushActivity_ViewBinding binding;

    final IotPushActivity activity;

    IotPushClickListener(IotPushActivity_ViewBinding binding, IotPushActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
