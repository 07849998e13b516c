/*
 * Callbacks the presenter invokes after a successful device or platform response, either passing
 * sensor lists or just signalling success.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import app.sdk.model.device.iot.IotSensorInfo;
import app.platform.session.entity.DevSensor;

import java.util.List;

interface AddSensorView {

    void showIotSensorStates(List<IotSensorInfo> iotSensors, int strobeSirenState);

    void showDeleteSuccess();

    void showDevSensorList(List<DevSensor> devSensors);

    void showModifySuccess();

}
