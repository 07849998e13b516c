// Stand-in for the camera SDK's getDevSensorList request.
package com.obravia.platform.api.request;

public class GetDevSensorListRequest extends Request {
	public GetDevSensorListRequest(String deviceId) {
		super("getDevSensorList");
		this.Body = body("DeviceId", deviceId);
	}
}
