// Stand-in for the camera SDK's reply whose body carries the device's own result code.
package com.obravia.platform.device.result;

public class SetTemperatureResult extends DevResult {
    int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
