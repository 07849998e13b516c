/*
 * Passes each debounced click to FaceRecordActivity.onClick, the same handler that the Recent,
 * Relation, RightImg and RightText listeners call, so the dispatch happens there.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceRecordAcquaintanceClickListener extends DebouncingOnClickListener {
    final FaceRecordActivity_ViewBinding binding;
    final FaceRecordActivity activity;

    FaceRecordAcquaintanceClickListener(FaceRecordActivity_ViewBinding binding, FaceRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
