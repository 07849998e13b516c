/*
 * Presenter contract for the light settings screen; it adds nothing beyond the base Presenter
 * interface.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import com.zaldefen.ulifeplus.base.Presenter;

interface SettingLightPresenterContract extends Presenter<SettingLightView> {

}
