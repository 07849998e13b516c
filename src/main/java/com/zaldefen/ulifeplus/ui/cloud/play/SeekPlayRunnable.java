/*
 * Runs after the item-tap delay: it opens the play screen for the presenter's device id and
 * channel over the saved start and end times, then clears previewInProgress.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

 class SeekPlayRunnable implements Runnable {
  final ItemClickListener host;
  final long startTime;
  final long endTime;

  SeekPlayRunnable(ItemClickListener host, long startTime, long endTime) {
    this.host = host;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public void run() {
    TFPlayActivityCM.start(host.activity, host.activity.mPresenter.mDeviceId, host.activity.mPresenter.mDevChn, startTime, endTime);
    host.activity.mPresenter.previewInProgress = false;
  }
}
