/*
 * Binds the generic Presenter contract to TimePickerView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import com.zaldefen.ulifeplus.base.Presenter;

interface TimePickerPresenterContract extends Presenter<TimePickerView> {
}
