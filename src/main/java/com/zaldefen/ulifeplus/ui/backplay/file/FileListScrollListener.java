/*
 * Loads the next page of files when the list comes to rest at its bottom. It does not load while
 * the list is empty, while the presenter is null, or while the adapter is in edit mode.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import ulife.zaldefen.com.loglib.Logger;

class FileListScrollListener extends RecyclerView.OnScrollListener {
    final BackPlayFileListActivity activity;
    FileListScrollListener(BackPlayFileListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Logger.log("BackPlayFileListPresenter", "onScrollStateChanged >>> newState=" + newState);
        // idle at the bottom of the list: load the next page
        if (newState == 0 && !ViewCompat.canScrollVertically(recyclerView, 1) && this.activity.mPresenter != null && this.activity.mPresenter.getBackPlayDataList().size() > 0) {
            // Edit mode blocks paging so that the list does not grow while rows are being
            // selected.
            if (this.activity.fileAdapter.getMode() == BackPlayFileListAdapter.Mode.EDIT) {
                return;
            }
            this.activity.mPresenter.loadMore();
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // Only passes the call on to the superclass; scrolling itself triggers nothing here.
        super.onScrolled(recyclerView, dx, dy);
    }
}
