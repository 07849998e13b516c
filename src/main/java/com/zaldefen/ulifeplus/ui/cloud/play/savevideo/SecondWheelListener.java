/*
 * Forwards a second picked on the wheel to the presenter, which stores it and refreshes the
 * duration text.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.aigestudio.wheelpicker.WheelPicker;

import ulife.zaldefen.com.loglib.Logger;

class SecondWheelListener implements WheelPicker.OnItemSelectedListener {
    final SaveVideoActivity activity;

    SecondWheelListener(SaveVideoActivity saveVideoActivity) {
        this.activity = saveVideoActivity;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        Logger.log("SaveVideoActivity", "mWheelViewSecond >>> onItemSelected >>> position=" + position + " >>> Object=" + data);
        // The wheel items are strings; the presenter parses this one into an int.
        activity.mPresenter.setSelectedSecond((String) data);
    }
}
