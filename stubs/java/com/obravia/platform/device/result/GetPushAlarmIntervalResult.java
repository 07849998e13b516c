// Stand-in for the camera SDK's alarm push interval reply (seconds).
package com.obravia.platform.device.result;

public class GetPushAlarmIntervalResult extends DevResult {
    public int interval;
}
