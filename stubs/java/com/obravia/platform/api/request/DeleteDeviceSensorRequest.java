// Stand-in for the camera SDK's deleteDeviceSensor request.
package com.obravia.platform.api.request;

public class DeleteDeviceSensorRequest extends Request {
	public DeleteDeviceSensorRequest(String deviceId, String sensorId) {
		super("deleteDeviceSensor");
		this.Body = body("DeviceId", deviceId, "SensorId", sensorId);
	}
}
