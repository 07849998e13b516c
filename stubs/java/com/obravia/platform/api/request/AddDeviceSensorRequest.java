// Stand-in for the camera SDK's addDeviceSensor request.
package com.obravia.platform.api.request;

public class AddDeviceSensorRequest extends Request {
	public AddDeviceSensorRequest(String deviceId, String name, int type, int status, String sn, String sensorId) {
		super("addDeviceSensor");
		this.Body = body("DeviceId", deviceId, "Name", name, "SensorType", type, "Status", status, "Sn", sn, "SensorId", sensorId);
	}
}
