/*
 * Orders cloud records newest first by parsing each startTime string as a long; a null or
 * non-numeric startTime makes parseLong throw during the sort.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import java.util.Comparator;

 class RecordTimeDescComparator implements Comparator<CloudRecordInfo> {
  final TFMessageActivityCM activity;

  RecordTimeDescComparator(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public int compare(CloudRecordInfo left, CloudRecordInfo right) {
    long t1 = Long.parseLong(left.startTime);
    long t2 = Long.parseLong(right.startTime);

    // Uses explicit comparisons rather than subtraction: comparing 5 with 9 returns 1, so 9 sorts
    // first.
    if (t1 < t2) {
      return 1;
    } else if (t1 > t2) {
      return -1;
    }
    return 0;
  }
}
