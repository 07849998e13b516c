// Stand-in for the camera SDK's TF-card month summary: the days that hold recordings.
package app.device.session.record.data;

import java.util.List;

public class FileForMonth {
    public List<CloudRecordInfo> days;
    public List<CloudRecordInfo> recordList;
    public List<CloudRecordInfo> fileList;

    /** One day with recordings: date is yyyyMMdd, startTime the first recording in epoch seconds. */
    public static class CloudRecordInfo {
        public String date;
        public int fileCount;
        public String startTime;
    }
}
