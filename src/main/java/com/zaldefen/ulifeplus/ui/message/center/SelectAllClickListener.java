/*
 * Sends debounced clicks on to MessageCenterActivity.onClick with the tapped view.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
    final MessageCenterActivity_ViewBinding binding;
    final MessageCenterActivity activity;

    SelectAllClickListener(MessageCenterActivity_ViewBinding messageCenterActivity_ViewBinding,
    MessageCenterActivity messageCenterActivity) {
        binding = messageCenterActivity_ViewBinding;
        activity = messageCenterActivity;
    }

    @Override
    public void doClick(View p) {
        // Runs on the main thread from the view's click dispatch, so the activity may change its
        // views directly.
        activity.onClick(p);
    }
}
