/*
 * The calls the light settings presenter makes on its screen: show loaded times and days, redraw
 * day cells, and fill the two wheels.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import java.util.List;

interface SettingLightView {
    void showTimeInfo(boolean repeat, String startTime, String endTIme, List<Boolean> dayStates);

    void refreshDay(boolean alldays, int clickPos);

    void showPickers(List<String> hours, List<String> minutes, int pickedHour, int pickedMinute);
}
