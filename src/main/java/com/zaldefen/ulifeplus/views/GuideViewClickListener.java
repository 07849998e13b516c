/*
 * Handles a click on a guide image. It records a false guide state under the guide view's
 * cloudSetMenuSeq key and hides the image, then passes the click on to the target view if one was
 * given.
 */
package com.zaldefen.ulifeplus.views;

import android.view.View;
import android.widget.ImageView;

class GuideViewClickListener implements View.OnClickListener {
    final GuideView guideView;

    final ImageView imageView;

    final View targetView;

    GuideViewClickListener(GuideView guideView, ImageView imageView, View targetView) {
        this.guideView = guideView;
        this.imageView = imageView;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View view) {
        guideView.setGuideState(guideView.cloudSetMenuSeq, false);
        imageView.setVisibility(View.GONE);
        if (targetView != null)
            targetView.callOnClick();
    }
}
