// Stand-in for the camera SDK's reply carrying the device switches.
package com.obravia.platform.device.result;

import app.sdk.core.device.entity.DevCommandResult;

public class GetDevParamInfoResult extends DevResult {
    DevCommandResult devParamInfo;

    public DevCommandResult getDevParamInfo() {
        return devParamInfo;
    }
}
