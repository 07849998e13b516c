/*
 * Relays the minute wheel's selection to the presenter. The position is stored directly as the
 * minute, so position 30, labelled "30 Min", stores minute 30.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import com.wx.wheelview.widget.WheelView;

import ulife.zaldefen.com.loglib.Logger;

class MinuteSelectedListener implements WheelView.OnWheelItemSelectedListener {
  final TimePickerActivity activity;

  MinuteSelectedListener(TimePickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int position, Object o) {
    Logger.log("TimePickerActivity", "mWheelViewMinute >>> onItemSelected >>> position=" + position + " >>> Object=" + (String) o);
    activity.mPresenter.setMinute(position);
  }
}
