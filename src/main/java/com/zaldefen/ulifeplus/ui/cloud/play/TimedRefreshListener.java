package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

/**
 * Periodic timeline refresh: TF mode reloads the device's records up to now, cloud mode asks for
 * alarm clips newer than the last one shown.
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
            presenter.requestAllRecords(System.currentTimeMillis() / 1000);
        } else if (presenter.getPlayMode() == 0) {
            presenter.requestAlarmVideoListByTime(activity.mTimeScaleRecyclerView.getLastAlarmEventEndTime());
        }
    }
}
