// Stand-in for the camera SDK's addDeviceSensor request.
package com.obravia.platform.api.request;

public class AddDeviceSensorRequest extends Request {
	public AddDeviceSensorRequest(String deviceId, String sensorId, int type, int status, String name, String userName) {
		super("addDeviceSensor");
		this.Body = body("DeviceId", deviceId, "SensorId", sensorId, "SensorType", type, "Status", status, "Name", name, "UserName", userName);
	}
}
