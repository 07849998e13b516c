// Stand-in for the camera SDK's forceUnbindDevice request.
package com.obravia.platform.api.request;

public class ForceUnbindDeviceRequest extends Request {
	public ForceUnbindDeviceRequest(String deviceId) {
		super("forceUnbindDevice");
		this.Body = body("DeviceId", deviceId);
	}
}
