// Stand-in for the camera SDK's reply to adding a new IoT sensor.
package com.obravia.platform.device.result;

public class AddNewIotSensorResult extends DevResult {
}
