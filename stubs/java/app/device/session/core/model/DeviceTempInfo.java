// Stand-in for the camera SDK's temperature reading and alarm limits (the names the app's several screens read).
package app.device.session.core.model;

public class DeviceTempInfo {
    /** 0 Celsius, 1 Fahrenheit; tempUnit and temperatureType hold the same. */
    public int unit;
    public int tempUnit;
    public int temperatureType;
    /** 0 off, 1 upper limit, 2 lower limit, 3 both; alarmType holds the same, alarmEnable is 1 unless 0. */
    public int mode;
    public int alarmType;
    public int alarmEnable;
    public double temperature;
    public double currentTemp;
    public double currentValue;
    public int upperCelsius;
    public int lowerCelsius;
    public int upperFahrenheit;
    public int lowerFahrenheit;
    public int maxCelsius;
    public int minCelsius;
    public int maxFahrenheit;
    public int minFahrenheit;
    /** Limits in the current unit. */
    public double upperRaw;
    public double lowerRaw;
    public double maxAlarmValue;
    public double minAlarmValue;
}
