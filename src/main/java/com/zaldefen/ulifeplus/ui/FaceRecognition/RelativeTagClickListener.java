/*
 * Routes debounced clicks on a FaceDetailActivity view to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelativeTagClickListener extends DebouncingOnClickListener {
    final FaceDetailActivity_ViewBinding binding;
    final FaceDetailActivity activity;

    RelativeTagClickListener(FaceDetailActivity_ViewBinding binding, FaceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Butter Knife skips this while its shared flag is down, so a double tap calls the activity
     * once.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
