package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards to the activity's shared onClick; the debouncing base drops clicks arriving before it
 * re-enables.
 */
class FaceCombineClick2 extends DebouncingOnClickListener {
    final FaceCombineActivity_ViewBinding binding;
    final FaceCombineActivity activity;

    FaceCombineClick2(FaceCombineActivity_ViewBinding binding, FaceCombineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
