/*
 * Pages the file list: when scrolling stops and the list cannot move further down, it asks the
 * activity's presenter to load more, provided the presenter exists, already holds items and the
 * adapter is not in edit mode.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import ulife.zaldefen.com.loglib.Logger;

class FileListScrollListener extends RecyclerView.OnScrollListener {
    final FileListActivity activity;

    FileListScrollListener(FileListActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Below, newState 0 is RecyclerView.SCROLL_STATE_IDLE and direction 1 asks whether
        // downward scrolling is still possible.
        Logger.log(
                "BackPlayFileListPresenter", "onScrollStateChanged >>> newState=" + newState);
        // Load the next page once the list has settled at its bottom
        if (newState == 0 && !ViewCompat.canScrollVertically(recyclerView, 1)
                && activity.mPresenter != null
                && activity.mPresenter.getBackPlayDataList().size() > 0) {
            // No paging in edit mode, so new rows are appended only in normal mode.
            if (activity.adapter.getListMode() == FileListAdapter.ListMode.EDIT) {
                return;
            }

            activity.mPresenter.loadMore();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
