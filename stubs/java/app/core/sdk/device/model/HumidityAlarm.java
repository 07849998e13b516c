// Stand-in for the camera SDK's humidity alarm settings.
package app.core.sdk.device.model;

public class HumidityAlarm {
    public int alarmEnable;
    public int humidityType;
    public double currentValue;
    public double maxAlarmValue;
    public double minAlarmValue;
}
