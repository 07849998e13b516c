/*
 * Forwards the clicks that the debouncing base class accepts to SaveVideoActivity.onViewClicked,
 * along with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContinueTimeClickListener extends DebouncingOnClickListener {
    final SaveVideoActivity_ViewBinding binding;
    final SaveVideoActivity activity;

    ContinueTimeClickListener(SaveVideoActivity_ViewBinding saveVideoActivity_ViewBinding, SaveVideoActivity saveVideoActivity) {
        this.binding = saveVideoActivity_ViewBinding;
        this.activity = saveVideoActivity;
    }

    @Override
    public void doClick(View view) {
        // The base class drops further clicks until its posted re-enable runs, so a fast double
        // tap reaches this line once.
        activity.onViewClicked(view);
    }
}
