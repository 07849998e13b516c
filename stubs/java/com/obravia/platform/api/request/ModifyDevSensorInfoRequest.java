// Stand-in for the camera SDK's modifyDevSensorInfo request.
package com.obravia.platform.api.request;

public class ModifyDevSensorInfoRequest extends Request {
	public ModifyDevSensorInfoRequest(String deviceId, String sensorId, int status, String name) {
		super("modifyDevSensorInfo");
		this.Body = body("DeviceId", deviceId, "SensorId", sensorId, "Status", status, "Name", name);
	}
}
