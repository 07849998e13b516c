/*
 * Lets the presenter fill both wheels and set their starting positions.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import java.util.List;

interface TimePickerView {
    void showTimeWheels(List<String> hours, List<String> minutes, int initHourPos, int initMinutePos);
}
