/*
 * Keeps a milliseconds-per-inch value that setScrollSpeed and resetScrollSpeed change, and starts
 * each smooth scroll with a ScrollSmoothScroller built from this manager and aimed at the target
 * position.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scrolls run at a set speed (ms per inch, before density).
 */
public class ScrollLinearLayoutManger extends LinearLayoutManager {
    private static final float FAST = 0.5f;
    float millisecondsPerInch = FAST;

    public ScrollLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollSpeed(int speed) {
        // The value is the inverse of the speed: 20 gives 0.5, the same as FAST, and 40 gives
        // 0.25. The division is done in float, so 0 yields infinity rather than throwing.
        millisecondsPerInch = 10f / speed;
    }

    public void resetScrollSpeed() {
        millisecondsPerInch = FAST;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        ScrollSmoothScroller scroller = new ScrollSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
