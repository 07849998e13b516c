/*
 * Compares with explicit branches, so there is no subtraction overflow; equal start times return
 * 0.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import java.util.Comparator;

/**
 * 按开始时间降序排列
 */
 class StartTimeDescComparator implements Comparator<CloudPlayInfo> {
  final TFMessageActivityCM activity;

  StartTimeDescComparator(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public int compare(CloudPlayInfo left, CloudPlayInfo right) {
    long t1 = left.getStartTime();
    long t2 = right.getStartTime();

    // For starts 5 and 9, this returns 1, which places the 9 entry first.
    if (t1 < t2) {
      return 1;
    } else if (t1 > t2) {
      return -1;
    }
    return 0;
  }
}
