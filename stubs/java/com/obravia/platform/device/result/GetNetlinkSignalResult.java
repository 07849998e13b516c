// Stand-in for the camera SDK's network signal reply (percent).
package com.obravia.platform.device.result;

public class GetNetlinkSignalResult extends DevResult {
    int level;

    public int getLevel() {
        return level;
    }
}
