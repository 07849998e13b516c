// Stand-in for the camera SDK's light schedule reply.
package com.obravia.platform.device.result;

import app.device.session.bean.light.TimeFormat;

public class GetLightTimeInfoResult extends DevResult {
    TimeFormat timeInfo;

    public TimeFormat getTimeInfo() {
        return timeInfo;
    }
}
