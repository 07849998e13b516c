/*
 * Handles pull-to-refresh. In edit mode it stops the spinner and shows a hint. Otherwise it asks
 * the presenter for a fresh list request and hides the spinner at once, without waiting for the
 * result.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zaldefen.ulifeplus.R;

/**
 * 下拉刷新监听接口
 */
class FileListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FileListActivity activity;

    FileListRefreshListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        FileListAdapter.ListMode listMode = activity.adapter.getListMode();
        if (listMode == FileListAdapter.ListMode.EDIT) {
            activity.mSwipeRefreshLay.setRefreshing(false);
            activity.showToast(activity.getString(R.string.refresh_in_edit_model_tips));
        } else {

            activity.mPresenter.refreshFile(false);
            activity.mSwipeRefreshLay.setRefreshing(false);
        }
    }
}
