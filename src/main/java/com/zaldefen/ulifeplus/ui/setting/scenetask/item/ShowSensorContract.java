/*
 * Presenter contract for the sensor picker; it adds nothing to Presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.item;

import com.zaldefen.ulifeplus.base.Presenter;

interface ShowSensorContract extends Presenter<ShowSensorView> {

}
