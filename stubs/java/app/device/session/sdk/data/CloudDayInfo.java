// Stand-in for the camera SDK's recording segment (start and end in epoch seconds, and its kind).
package app.device.session.sdk.data;

public class CloudDayInfo {
    public String startTime;
    public String endTime;
    /** 1 normal recording, 12 alarm recording. */
    public int type;
    public int alarmType;
}
