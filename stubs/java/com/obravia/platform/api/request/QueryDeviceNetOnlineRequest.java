// Stand-in for the camera SDK's queryDeviceNetOnline request.
package com.obravia.platform.api.request;

public class QueryDeviceNetOnlineRequest extends Request {
	public QueryDeviceNetOnlineRequest(String deviceId) {
		super("queryDeviceNetOnline");
		this.Body = body("DeviceId", deviceId);
	}
}
