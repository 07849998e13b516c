/*
 * Relays the hour wheel's selection to the presenter. The wheel position is stored directly as the
 * hour, which holds because the hour list puts hour i at position i.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import com.wx.wheelview.widget.WheelView;

import ulife.zaldefen.com.loglib.Logger;

class HourSelectedListener implements WheelView.OnWheelItemSelectedListener {
  final TimePickerActivity activity;

  HourSelectedListener(TimePickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int position, Object o) {
    // The cast to String works because both wheels are filled with string lists by showTimeWheels.
    Logger.log("TimePickerActivity", "mWheelViewHour >>> onItemSelected >>> position=" + position + " >>> Object=" + (String) o);
    activity.mPresenter.setHour(position);
  }
}
