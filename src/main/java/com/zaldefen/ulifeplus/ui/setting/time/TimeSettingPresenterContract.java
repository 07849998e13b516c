/*
 * Presenter contract for the time screen. It adds nothing beyond Presenter typed on
 * TimeSettingView.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import com.zaldefen.ulifeplus.base.Presenter;

interface TimeSettingPresenterContract extends Presenter<TimeSettingView> {

}
