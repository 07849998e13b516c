// Stand-in for the camera SDK's TF-card file list of one day, as a getFileForDay reply carries it.
package app.device.session.protocol.result;

import java.util.List;

public class AlarmType {
    public List<AlarmFile> files;

    public static class AlarmFile {
        public String fileName;
        public long fileSize;
        public int alarmType;
        public int recordType;
    }
}
