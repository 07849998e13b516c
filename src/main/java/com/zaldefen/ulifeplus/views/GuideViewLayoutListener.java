/*
 * On the first global layout it unregisters itself, so it runs only once. It then shows the guide
 * if cloudSetMenuSeq is non-empty and getGuideState, given true as default, returns true.
 */
package com.zaldefen.ulifeplus.views;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

/**
 * 布局的Listener
 */
class GuideViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideView guideView;

    GuideViewLayoutListener(GuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onGlobalLayout() {
        guideView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (TextUtils.isEmpty(guideView.cloudSetMenuSeq)) {
            return;
        }
        if (guideView.getGuideState(guideView.cloudSetMenuSeq, true)) {
            guideView.showGuide();
        }
    }
}
