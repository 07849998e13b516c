/*
 * View callback that receives the device's sensor list for display.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.item;

import app.platform.session.entity.DevSensor;

import java.util.List;

interface ShowSensorView {

    void showSensors(List<DevSensor> devSensorList);
}
