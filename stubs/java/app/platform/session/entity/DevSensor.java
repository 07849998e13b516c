// Stand-in for the camera SDK's IoT sensor entry (getDevSensorList reply).
package app.platform.session.entity;

public class DevSensor {
	public String sensorId;
	public String name;
	public int type;
	public int status;
}
