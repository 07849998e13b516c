/*
 * Pages in more faces when the user scrolls the list to its end: once scrolling stops and the list
 * cannot move further down, it advances the activity's offset by one page. It then asks the
 * presenter for that page using the activity's current relation and day-range filters.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

class ScrollLoadListener extends RecyclerView.OnScrollListener {
    final FaceCombineActivity activity;

    ScrollLoadListener(FaceCombineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动到底
            if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                if (activity.mPresenter != null && activity.items.size() > 0) {
                    activity.loadingMore = true;
                    // With offset 0 and pageSize 20, the request asks for records starting at 20.
                    activity.offset += activity.pageSize;
                    activity.mPresenter.loadFilteredFaces(
                            activity.mPresenter.mDeviceId,
                            activity.relation,
                            activity.dayRange,
                            activity.offset,
                            activity.pageSize);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

}
