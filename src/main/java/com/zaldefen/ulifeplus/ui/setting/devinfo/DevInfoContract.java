/*
 * Presenter type for the device info screen, bound to DevInfoView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.base.Presenter;

interface DevInfoContract extends Presenter<DevInfoView> {

}
