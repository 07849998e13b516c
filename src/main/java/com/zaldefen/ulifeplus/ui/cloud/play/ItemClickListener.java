/*
 * Opens the tapped record in the way set by the activity's backPlayMode.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;
import android.widget.AdapterView;

import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

 class ItemClickListener implements AdapterView.OnItemClickListener {
  final TFMessageActivityCM activity;

  ItemClickListener(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    CloudPlayInfo rInfo = (CloudPlayInfo) activity.recordAdapter.getItem(pos);
    final long st = rInfo.getStartTime();
    final long et = rInfo.getEndTime();

    // Mode 1 releases the current player, then, only if resumed is set, posts a launch of the play
    // screen for the record's span 200 ms later and clears resumed, so another tap before resuming
    // only releases the player.
    if (activity.backPlayMode == 1) {
      activity.mPresenter.releasePlayer();//释放当前播放
      if (!activity.resumed) {
        return;
      }
      long startTime = st;
      long endTime = et;
      BaseActivity.mHandler.postDelayed(new SeekPlayRunnable(this, startTime, endTime), 200);
      activity.resumed = false;
      return;
    } else if (activity.backPlayMode == 0) {
      // Mode 0 shows loading and hands the whole record to the presenter; any other mode value
      // ignores the tap.
      activity.showLoaing();

      activity.mPresenter.setPlayInfo(rInfo);
    }
  }
}
