// Stand-in for the camera SDK's camera on/off reply.
package com.obravia.platform.device.result;

public class GetDevSwitchResult extends DevResult {
    int devSwitch;

    public int getDevSwitch() {
        return devSwitch;
    }
}
