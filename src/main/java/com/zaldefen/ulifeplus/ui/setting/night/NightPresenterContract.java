/*
 * Presenter contract for the night settings screen, typed to NightView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import com.zaldefen.ulifeplus.base.Presenter;

interface NightPresenterContract extends Presenter<NightView> {
}
