// Stand-in for the camera SDK's battery level reply (percent).
package com.obravia.platform.device.result;

public class GetBatteryLevelResult extends DevResult {
    int level;

    public int getLevel() {
        return level;
    }
}
