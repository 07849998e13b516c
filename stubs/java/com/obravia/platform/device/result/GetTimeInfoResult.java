// Stand-in for the camera SDK's device clock settings reply.
package com.obravia.platform.device.result;

import app.core.sdk.device.model.NtpConfig;

public class GetTimeInfoResult extends DevResult {
    NtpConfig timeInfo;

    public NtpConfig getDevTimeInfo() {
        return timeInfo;
    }
}
