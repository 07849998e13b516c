// Stand-in for the camera SDK's device information reply.
package com.obravia.platform.device.result;

import sdk.gos.core.device.model.DevInfo;

public class GetDevInfoResult extends DevResult {
    DevInfo devInfo;

    public DevInfo getDevInfo() {
        return devInfo;
    }
}
