// Stand-in for the camera SDK's reply to formatting the TF card.
package com.obravia.platform.device.result;

import sdk.gos.core.device.model.DevSdInfo;

public class FormatDevSdResult extends DevResult {
    DevSdInfo devSdInfo;

    public DevSdInfo getDevSdInfo() {
        return devSdInfo;
    }
}
