/*
 * Pull-to-refresh reloads the list with the current relation filter and hides the spinner at once,
 * without waiting for the reload's reply.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FaceRecordActivity activity;

    RefreshListener(FaceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.filterByRelation(activity.relationFilter);
        activity.mSwipeRefreshLay.setRefreshing(false);
    }
}
