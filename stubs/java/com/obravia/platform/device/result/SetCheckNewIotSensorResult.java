// Stand-in for the camera SDK's reply to checking for a new IoT sensor: resultCode 0 found or still waiting (empty id), 1 already added.
package com.obravia.platform.device.result;

public class SetCheckNewIotSensorResult extends DevResult {
    public int resultCode;
    public String iotSensorId;
}
