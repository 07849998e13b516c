/*
 * Ties SensorItemPresenter to the Presenter type for SensorItemView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import com.zaldefen.ulifeplus.base.Presenter;

interface SensorItemPresenterContract extends Presenter<SensorItemView> {
}
