/*
 * Hour wheel listener whose b method writes the selected position into both the activity's hour
 * field and the presenter's picked hour; a and c do nothing.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import com.aigestudio.wheelpicker.WheelPicker;

class HourWheelListener implements WheelPicker.OnWheelChangeListener {
    final SettingLightActivity activity;

    HourWheelListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int selectedPosition) {
        activity.hour = selectedPosition;
        activity.mPresenter.setPickedHour(selectedPosition);
    }

    @Override
    public void c(int position) {
    }
}
