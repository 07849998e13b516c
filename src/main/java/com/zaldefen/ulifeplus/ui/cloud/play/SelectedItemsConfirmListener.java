/*
 * On confirm, dismisses the dialog, shows loading, gathers the time span of every checked record
 * and sends all of them to the presenter as one flat array.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

 class SelectedItemsConfirmListener implements DialogInterface.OnClickListener {
  final TFMessageActivityCM activity;

  SelectedItemsConfirmListener(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.showLoaing();
    Map<Integer, Boolean> recordsState = activity.recordAdapter.checkedStates;
    Iterator<Integer> idx = recordsState.keySet().iterator();
    List<Long> longs = new ArrayList<>();
    while (idx.hasNext()) {
      Integer i = idx.next();
      // Entries mapped to false stay in the map but are skipped.
      boolean s = recordsState.get(i);
      if (s) {
        // Keys are positions in records. Each checked record adds its start and then its end, so
        // two checked rows give s0, e0, s1, e1 in the map's iteration order.
        CloudPlayInfo rInfo = activity.recordAdapter.records.get(i);
        Long st = rInfo.getStartTime();
        Long et = rInfo.getEndTime();
        longs.add(st);
        longs.add(et);
      }
    }
    // Copies the values into a primitive array; with nothing checked, the array is empty and is
    // still sent.
    long[] times = new long[longs.size()];
    for (int j = 0; j < longs.size(); j++) {
      times[j] = longs.get(j);
    }
    activity.mPresenter.sendDeviceTimeList(times);
  }
}
