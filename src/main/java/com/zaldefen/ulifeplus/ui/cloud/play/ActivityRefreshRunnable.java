/*
 * Runnable that redraws a single row: when the activity's record adapter exists, it refreshes the
 * item at the stored position in the record list view.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

/**
 * 刷新
 */
 class ActivityRefreshRunnable implements Runnable {
  final TFMessageActivityCM activity;
  final int position;

  ActivityRefreshRunnable(TFMessageActivityCM activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    if (activity.recordAdapter != null)
      activity.recordAdapter.refreshItem(activity.lv_record, position);
  }
}
