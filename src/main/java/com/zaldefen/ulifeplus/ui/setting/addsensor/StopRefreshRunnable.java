/*
 * Ends the activity's pull-to-refresh spinner, calling setRefreshing(false) only while it is still
 * refreshing; it touches a view, so it belongs on the UI thread.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

class StopRefreshRunnable implements Runnable {
    final AddSensorActivity activity;

    StopRefreshRunnable(AddSensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.swipeRefreshLayout.isRefreshing()) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
