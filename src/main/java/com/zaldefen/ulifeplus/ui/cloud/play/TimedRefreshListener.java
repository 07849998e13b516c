package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

/**
 * Periodic timeline refresh: both modes ask for the recordings from the last one shown on (the
 * cloud's clips are the timeline's recordings), as the presenter does when it catches up.
 */
class TimedRefreshListener implements TimeScaleRecyclerView.OnTimedRefreshListener {
    final CloudPlayActivity activity;

    TimedRefreshListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimedRefresh() {
        CloudPlayPresenter presenter = activity.mPresenter;
        if (presenter == null) {
            return;
        }
        if (presenter.getPlayMode() == 1) {
            presenter.requestAllRecords(activity.getDuration());
        } else if (presenter.getPlayMode() == 0) {
            presenter.requestAlarmVideoListByTime(activity.getDuration());
        }
    }
}
