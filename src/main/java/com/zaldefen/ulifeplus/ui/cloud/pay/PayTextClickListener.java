/*
 * Butter Knife click listener that passes the clicked view to PayActivity.onClick. Its debouncing
 * base class drops any further click that arrives before the main thread's next turn.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayTextClickListener extends DebouncingOnClickListener {
    final PayActivity_ViewBinding binding;
    final PayActivity activity;

    PayTextClickListener(PayActivity_ViewBinding payActivity_ViewBinding, PayActivity payActivity) {
        this.binding = payActivity_ViewBinding;
        this.activity = payActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
