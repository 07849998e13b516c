// Stand-in for the camera SDK's reply listing one day's TF-card files.
package com.obravia.platform.device.result;

import app.device.session.protocol.result.AlarmType;

public class GetFileForDayResult extends DevResult {
    AlarmType fileForDay;

    public AlarmType getFileForDay() {
        return fileForDay;
    }
}
