// Stand-in for the camera SDK's WBGT (heat index) alarm settings.
package app.core.sdk.device.model;

public class WbgtAlarm {
    public int alarmEnable;
    public double currentValue;
    public double maxAlarmValue;
    public double minAlarmValue;
}
