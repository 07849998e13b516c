/*
 * Minute wheel listener whose b method copies the selected position into both the activity's
 * minute field and the presenter's picked minute; a and c have empty bodies.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import com.aigestudio.wheelpicker.WheelPicker;

class MinuteWheelListener implements WheelPicker.OnWheelChangeListener {
    final SettingLightActivity activity;

    MinuteWheelListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int selectedPosition) {
        activity.minute = selectedPosition;
        activity.mPresenter.setPickedMinute(selectedPosition);
    }

    @Override
    public void c(int position) {
    }
}
