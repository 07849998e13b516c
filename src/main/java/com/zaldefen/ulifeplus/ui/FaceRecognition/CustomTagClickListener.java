/*
 * Routes debounced clicks on a FaceDetailActivity view into the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomTagClickListener extends DebouncingOnClickListener {
    final FaceDetailActivity_ViewBinding binding;
    final FaceDetailActivity activity;

    CustomTagClickListener(FaceDetailActivity_ViewBinding binding, FaceDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view passes through unchanged; a tap landing before Butter Knife's posted
        // re-enable never gets here.
        activity.onClick(view);
    }
}
