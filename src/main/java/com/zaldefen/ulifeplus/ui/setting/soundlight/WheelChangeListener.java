/*
 * Connects the wheel picker to the activity: callback b passes the picker index to
 * onPickerSelected, while a and c are left empty.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import com.aigestudio.wheelpicker.WheelPicker;

class WheelChangeListener implements WheelPicker.OnWheelChangeListener {
    final SoundLightActivity activity;

    WheelChangeListener(SoundLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void b(int i) {
        activity.onPickerSelected(i);
    }

    @Override
    public void c(int i) {

    }
}
