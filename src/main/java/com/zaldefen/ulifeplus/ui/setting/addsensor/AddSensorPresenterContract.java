/*
 * Binds AddSensorView as the view type for the presenter contract.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import com.zaldefen.ulifeplus.base.Presenter;

interface AddSensorPresenterContract extends Presenter<AddSensorView> {
}
