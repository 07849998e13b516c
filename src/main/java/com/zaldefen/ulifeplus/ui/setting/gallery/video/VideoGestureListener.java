/*
 * Gesture handler for the video surface: a confirmed single tap toggles the top bar between
 * visible and invisible, while down and double-tap events are consumed with no action.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.video;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    final VideoRecordPlayActivity activity;

    VideoGestureListener(VideoRecordPlayActivity activity) {
        this.activity = activity;
    }

    public boolean onDown(MotionEvent event) {
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the bar keeps its layout space while
        // hidden.
        this.activity.rlTop.setVisibility(this.activity.rlTop.getVisibility() == View.VISIBLE ? 4 : 0);
        return true;
    }

    public boolean onDoubleTap(MotionEvent event) {
        return true;
    }

}
