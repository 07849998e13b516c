package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.v7.widget.RecyclerView;

/**
 * Holds the timed timeline refresh while the timeline is being moved and resumes it once it rests.
 */
class SwipeMenuItemClickImpl extends RecyclerView.OnScrollListener {
    final CloudPlayActivity activity;

    SwipeMenuItemClickImpl(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.mTimeScaleRecyclerView.stopRefresh();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.mTimeScaleRecyclerView.startRefresh();
        }
    }
}
