/*
 * Loads the next page of faces when the list comes to rest at its bottom, adding the new page to
 * what is already shown.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final FaceRecordActivity activity;

    LoadMoreScrollListener(FaceRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When canScrollVertically(..., 1) is false there is no more content below, and the
        // records check keeps an empty list from paging.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {

            if (activity.mPresenter != null && activity.records.size() > 0) {
                activity.append = true;
                // page works as an offset advanced by pageSize: with a pageSize of 20 it goes 0,
                // 20, 40, and each rest at the bottom advances it again.
                activity.page = activity.page + activity.pageSize;
                activity.mPresenter.loadFaces(activity.mPresenter.mDeviceId
                        , activity.relationFilter, activity.days, activity.page, activity.pageSize);
            }
        }
    }
}
