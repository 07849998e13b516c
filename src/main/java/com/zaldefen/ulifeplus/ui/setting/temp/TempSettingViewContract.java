/*
 * Presenter contract for the temperature settings screen, typed to TempSettingView and adding no
 * methods.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import com.zaldefen.ulifeplus.base.Presenter;

interface TempSettingViewContract extends Presenter<TempSettingView> {
}
