// Stand-in for the camera SDK's alarm and record type codes (both naming sets the app uses).
package app.device.session.alarm;

public final class AlarmType {
    public static final int ALARM_MOTION = 1;
    public static final int ALARM_PIR = 2;
    public static final int ALARM_MESSAGE_TYPE3 = 3;
    public static final int ALARM_TEMP_UPPER = 4;
    public static final int ALARM_TEMP_LOWER = 5;
    public static final int ALARM_DOORBELL = 6;
    public static final int ALARM_IOT_SENSOR = 7;
    public static final int ALARM_HUMIDITY_UPPER = 8;
    public static final int ALARM_HUMIDITY_LOWER = 9;
    public static final int ALARM_WBGT_UPPER = 10;
    public static final int ALARM_WBGT_LOWER = 11;
    public static final int RECORD_ALEXA = 2;

    public static final int MOTION_DETECT = ALARM_MOTION;
    public static final int SENSOR_PIR = ALARM_PIR;
    public static final int IMAGE_ALARM = ALARM_MESSAGE_TYPE3;
    public static final int TEMP_UPPER_LIMIT = ALARM_TEMP_UPPER;
    public static final int TEMP_LOWER_LIMIT = ALARM_TEMP_LOWER;
    public static final int BELL_RING = ALARM_DOORBELL;
    public static final int IOT_SENSOR_PIR = ALARM_IOT_SENSOR;
    public static final int HUMIDITY_UPPER_LIMIT = ALARM_HUMIDITY_UPPER;
    public static final int HUMIDITY_LOWER_LIMIT = ALARM_HUMIDITY_LOWER;
    public static final int WBGT_UPPER_LIMIT = ALARM_WBGT_UPPER;
    public static final int WBGT_LOWER_LIMIT = ALARM_WBGT_LOWER;
    public static final int ALEXA_RECORD = RECORD_ALEXA;

    private AlarmType() {
    }
}
