/*
 * Handles pull-to-refresh on the record list by asking the presenter for records, using the
 * request that matches backPlayMode.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zaldefen.ulifeplus.R;

 class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final TFMessageActivityCM activity;

  RefreshListener(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // While the adapter shows checkboxes, the spinner is stopped and a tip is shown instead of
    // reloading.
    if (activity.recordAdapter.showCheckBox) {
      activity.mSwipeRefreshLay.setRefreshing(false);
      activity.showToast(activity.getString(R.string.refresh_in_edit_model_tips));
      return;
    }
    if (activity.backPlayMode == 1) {
      activity.mPresenter.requestDevRecordListByTime();
    } else if (activity.backPlayMode == 0) {
      activity.mPresenter.requestSearchRecords();
    }
  }
}
