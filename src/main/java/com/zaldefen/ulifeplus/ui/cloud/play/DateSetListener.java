/*
 * Moves the activity's calendar to local midnight of the chosen day, shows that date, and asks the
 * presenter for that day's records.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

 class DateSetListener implements DatePickerDialog.OnDateSetListener {
  final TFMessageActivityCM activity;

  DateSetListener(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    activity.calendar.set(year, month, day, 0, 0, 0);
    // The month is zero-based, so a picked month of 0 is shown as 1.
    activity.tv_date.setText(year + "-" + (month + 1) + "-" + day);
    //拿到日历上的该天0时到第2天0点时间戳
    long t1 = activity.calendar.getTimeInMillis() / 1000;
    // Adds one day in seconds, 86400: for t1 = 1000, t2 = 87400.
    long t2 = t1 + 24 * 60 * 60;
    activity.hasQueried = true;
    activity.loading = true;
    // The start argument recomputes the same seconds value as t1.
    activity.mPresenter.setSearchTimeRange(activity.calendar.getTimeInMillis() / 1000, t2);//查询24小时数据
  }
}
