// Stand-in for the camera SDK's reply listing the days with TF-card recordings.
package com.obravia.platform.device.result;

import app.device.session.record.data.FileForMonth;

public class GetFileForMonthResult extends DevResult {
    public int handleCode;
    public FileForMonth fileForMoth;
}
