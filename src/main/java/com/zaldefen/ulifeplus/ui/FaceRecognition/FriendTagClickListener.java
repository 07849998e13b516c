/*
 * Delivers debounced clicks from a FaceDetailActivity view to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendTagClickListener extends DebouncingOnClickListener {
    final FaceDetailActivity_ViewBinding binding;
    final FaceDetailActivity activity;

    FriendTagClickListener(FaceDetailActivity_ViewBinding binding, FaceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view arrives unchanged; Butter Knife has already dropped any tap made before its
        // posted reset.
        activity.onClick(view);
    }
}
