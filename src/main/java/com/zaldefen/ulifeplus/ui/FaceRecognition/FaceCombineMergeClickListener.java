/*
 * Debounced click handler that passes a merge-button tap to FaceCombineActivity.onClick, which
 * decides what to do by looking at which view was clicked.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaceCombineMergeClickListener extends DebouncingOnClickListener {
    final FaceCombineActivity_ViewBinding binding;
    final FaceCombineActivity activity;

    FaceCombineMergeClickListener(FaceCombineActivity_ViewBinding binding, FaceCombineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
