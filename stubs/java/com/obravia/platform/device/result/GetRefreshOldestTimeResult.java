// Stand-in for the camera SDK's reply with the oldest TF-card recording time (epoch seconds).
package com.obravia.platform.device.result;

public class GetRefreshOldestTimeResult extends DevResult {
    public int handleCode;
    public String oldestTime;
}
