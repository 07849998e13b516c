/*
 * A smooth scroller that takes its speed and direction from the owning ScrollLinearLayoutManger.
 * Speed is millisecondsPerInch divided by screen density, and direction comes from the manager's
 * computeScrollVectorForPosition.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class ScrollSmoothScroller extends LinearSmoothScroller {
    final ScrollLinearLayoutManger layoutManager;

    ScrollSmoothScroller(ScrollLinearLayoutManger layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // For example, 50 at density 2 gives 25 ms per pixel; larger values scroll more slowly.
        return layoutManager.millisecondsPerInch / displayMetrics.density;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }
}
