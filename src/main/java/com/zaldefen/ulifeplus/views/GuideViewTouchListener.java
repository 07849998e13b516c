/*
 * While the guide image is on screen, a touch records a false guide state for cloudSetMenuSeq and
 * hides the image. It returns false, so the touch is not consumed.
 */
package com.zaldefen.ulifeplus.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class GuideViewTouchListener implements View.OnTouchListener {
    final GuideView guideView;

    final ImageView imageView;

    GuideViewTouchListener(GuideView guideView, ImageView imageView) {
        this.guideView = guideView;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (imageView.isShown()) {
            guideView.setGuideState(guideView.cloudSetMenuSeq, false);
            imageView.setVisibility(View.GONE);
        }
        return false;
    }
}
