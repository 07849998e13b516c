/*
 * Routes debounced FaceDetailActivity clicks to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FamilyTagClickListener extends DebouncingOnClickListener {
    final FaceDetailActivity_ViewBinding binding;
    final FaceDetailActivity activity;

    FamilyTagClickListener(FaceDetailActivity_ViewBinding binding, FaceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Butter Knife calls this; any tap arriving before its shared flag is reset on the main thread
     * is discarded, not queued.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
