// Stand-in for the camera SDK's IoT sensor entry.
package app.sdk.model.device.iot;

public class IotSensorInfo {
    public String sensorId;
    public int sensorType;
    public int sensorStatus;
    /** 1 when the sensor is armed. */
    public int state;
    public int mode;
}
