// Stand-in for the camera SDK's reply listing the device's IoT sensors.
package com.obravia.platform.device.result;

import java.util.List;

import app.sdk.model.device.iot.IotSensorInfo;

public class GetIotSensorStateResult extends DevResult {
    public List<IotSensorInfo> iotSensorInfos;
    public int strobeSirenState;
}
