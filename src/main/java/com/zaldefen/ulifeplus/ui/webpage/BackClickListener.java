/*
 * Routes taps on the web page's back image to WebPageActivity.onViewClicked, and the debouncing
 * base class filters out rapid repeated clicks.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final WebPageActivity_ViewBinding binding;
    final WebPageActivity activity;

    BackClickListener(WebPageActivity_ViewBinding binding, WebPageActivity webPageActivity) {
        this.binding = binding;
        this.activity = webPageActivity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
