/*
 * Relays debounced FaceDetailActivity clicks to onClick.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordClickListener extends DebouncingOnClickListener {
    final FaceDetailActivity_ViewBinding binding;
    final FaceDetailActivity activity;

    RecordClickListener(FaceDetailActivity_ViewBinding faceDetailActivity_ViewBinding, FaceDetailActivity faceDetailActivity) {
        this.binding = faceDetailActivity_ViewBinding;
        this.activity = faceDetailActivity;
    }

    /**
     * Butter Knife's gate is one static flag, so a tap on another debounced view just before this
     * one also blocks it until the reset.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
