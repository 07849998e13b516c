/*
 * Forwards each time indication from the timeline to the screen's presenter, passing all eight
 * values through unchanged.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

/**
 * Hands the time the timeline settled on to the presenter, which seeks there or stops playback.
 */
class DeleteCancelListener implements TimeScaleRecyclerView.OnTimeIndicateListener {
    final CloudPlayActivity activity;

    DeleteCancelListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeIndicate(boolean fromUser, boolean isCurrentTime, int position, long currentTime,
                               long startTime, long interval, TimeScaleEvent event, TimeScaleEvent alarmEvent) {
        // Indications that arrive while the presenter field is null are dropped, not queued, so
        // that stretch of timeline movement is never replayed to the presenter.
        if (activity.mPresenter != null) {
            activity.mPresenter.handleEvent(fromUser, isCurrentTime, position, currentTime, startTime, interval, event, alarmEvent);
        }
    }
}
