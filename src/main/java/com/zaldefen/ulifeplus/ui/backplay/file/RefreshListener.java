/*
 * Handles pull-to-refresh. In edit mode it cancels the spinner and shows a tip; otherwise it asks
 * the presenter to reload the list.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zaldefen.ulifeplus.R;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BackPlayFileListActivity activity;
    RefreshListener(BackPlayFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (this.activity.fileAdapter.getMode() == BackPlayFileListAdapter.Mode.EDIT) {
            this.activity.mSwipeRefreshLay.setRefreshing(false);
            this.activity.showToast(this.activity.getString(R.string.refresh_in_edit_model_tips));
            return;
        }
        this.activity.mPresenter.refreshFileList(false);
        // The spinner is turned off as soon as refreshFileList returns, so any longer loading
        // indicator has to come from the presenter.
        this.activity.mSwipeRefreshLay.setRefreshing(false);
    }
}
