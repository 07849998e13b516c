/*
 * Binds the generic Presenter contract to SettingMoveMotionView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import com.zaldefen.ulifeplus.base.Presenter;

interface SettingMoveMotionPresenterContract extends Presenter<SettingMoveMotionView> {
}
