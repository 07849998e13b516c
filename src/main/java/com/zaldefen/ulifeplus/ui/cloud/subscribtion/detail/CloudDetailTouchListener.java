/*
 * Pauses the detail list's auto-scroll while the user touches it. A press removes any pending
 * scroll message. Lifting the finger reschedules one after 1000 ms, half the usual 2000 ms
 * interval.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

class CloudDetailTouchListener implements RecyclerView.OnItemTouchListener {
  final CloudDetailActivity activity;

  CloudDetailTouchListener(CloudDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    if (MotionEventCompat.getActionMasked(e) == MotionEvent.ACTION_DOWN) {
      activity.mHandler.removeMessages(1);
    } else if (e.getAction() == MotionEvent.ACTION_UP) {
      activity.mHandler.sendEmptyMessageDelayed(1, 1000);
    }
    // Returning false never consumes the event, so the list still scrolls and snaps under the
    // finger.
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean b) {
  }
}
