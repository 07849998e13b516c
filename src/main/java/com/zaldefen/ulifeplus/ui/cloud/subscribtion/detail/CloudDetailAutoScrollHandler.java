/*
 * Drives the detail menu carousel. Each message with what 1 advances the list by one item and
 * posts the next message 2000 ms later. After the last item it wraps back to the top. The loop
 * runs until its messages are removed or too few items remain.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.zaldefen.ulifeplus.views.ScrollLinearLayoutManger;

class CloudDetailAutoScrollHandler extends Handler {
  final CloudDetailActivity activity;

  CloudDetailAutoScrollHandler(CloudDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // This proceeds only after showMenuList has installed the adapter and layout manager; the cast
    // below assumes the manager is the project's scroll-speed variant.
    if (msg.what == 1 && (activity.mRecyclerViewDetail.getLayoutManager() instanceof LinearLayoutManager)
            && activity.adapter != null) {
      ScrollLinearLayoutManger linearLayoutManager =
              (ScrollLinearLayoutManger) activity.mRecyclerViewDetail.getLayoutManager();
      int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
      Log.d("mason","lastVisibleItemPosition===" + lastVisibleItemPosition + ", size==" + activity.adapter.getItemCount());
      int adapterCount = activity.adapter.getItemCount();
      // With zero or one item there is nothing to rotate, and returning before the repost ends the
      // loop.
      if (adapterCount < 2) {
        return;
      }
      // Example with 3 items: if position 2 is visible, the list wraps to 0 at the reset speed; if
      // position 0 is visible, it scrolls to 1 at speed 1.
      if (lastVisibleItemPosition >= adapterCount - 1) {
        linearLayoutManager.resetScrollSpeed();
        activity.mRecyclerViewDetail.smoothScrollToPosition(0);
      } else {
        linearLayoutManager.setScrollSpeed(1);
        activity.mRecyclerViewDetail.smoothScrollToPosition(lastVisibleItemPosition + 1);
      }
      activity.mHandler.sendEmptyMessageDelayed(1, 2000);
    }
  }
}
