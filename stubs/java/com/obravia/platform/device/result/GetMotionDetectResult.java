// Stand-in for the camera SDK's motion detection settings reply.
package com.obravia.platform.device.result;

import app.device.session.protocol.entity.MotionDetectInfo;

public class GetMotionDetectResult extends DevResult {
    MotionDetectInfo detectInfo;

    public MotionDetectInfo getDetectInfo() {
        return detectInfo;
    }
}
