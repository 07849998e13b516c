// Stand-in for the camera SDK's alarm event from a device.
package com.obravia.platform.device.result;

import app.sdk.session.device.alarm.AlarmInfo;

public class GetAlarmResult extends DevResult {
    AlarmInfo alarmInfo;

    public AlarmInfo getDevAlarmInfo() {
        return alarmInfo;
    }
}
