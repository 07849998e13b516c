/*
 * Presenter contract for the net info screen, typed to NetInfoView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.netinfo;

import com.zaldefen.ulifeplus.base.Presenter;

interface NetInfoPresenterContract extends Presenter<NetInfoView> {
}
