/*
 * Handles a minute picked on the wheel. It passes the picked text to the presenter, then has the
 * presenter rebuild the second wheel for that minute.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.aigestudio.wheelpicker.WheelPicker;

import ulife.zaldefen.com.loglib.Logger;

class MinuteWheelListener implements WheelPicker.OnItemSelectedListener {
    final SaveVideoActivity activity;

    MinuteWheelListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        Logger.log("SaveVideoActivity", "mWheelViewMinute >>> onItemSelected >>> position=" + position + " >>> Object=" + data);
        // The cast relies on the wheel items being strings, which setSelectedMinute parses as an
        // int.
        activity.mPresenter.setSelectedMinute((String) data);
        activity.mPresenter.reloadSecondWheelViewData();
    }
}
