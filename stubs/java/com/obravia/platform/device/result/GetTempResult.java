// Stand-in for the camera SDK's temperature reply.
package com.obravia.platform.device.result;

import app.device.session.core.model.DeviceTempInfo;

public class GetTempResult extends DevResult {
    DeviceTempInfo tempInfo;

    public DeviceTempInfo getTempInfo() {
        return tempInfo;
    }
}
