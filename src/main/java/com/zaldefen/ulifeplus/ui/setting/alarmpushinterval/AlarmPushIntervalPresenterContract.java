/*
 * Presenter contract typed to AlarmPushIntervalView, adding no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.alarmpushinterval;

import com.zaldefen.ulifeplus.base.Presenter;

interface AlarmPushIntervalPresenterContract extends Presenter<AlarmPushIntervalView> {

}
