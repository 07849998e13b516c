// Stand-in for the camera SDK's one page of recording segments from the TF card; handleCode echoes the request number, size is the total on the last (empty) page.
package com.obravia.platform.device.result;

import java.util.List;

import app.device.session.sdk.data.CloudDayInfo;

public class GetAllAlarmListResult extends DevResult {
    public int handleCode;
    public int size;
    public List<CloudDayInfo> stInfo;
}
