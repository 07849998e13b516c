// Stand-in for the camera SDK's modifyDeviceAttr request.
package com.obravia.platform.api.request;

public class ModifyDeviceAttrRequest extends Request {
	public ModifyDeviceAttrRequest(String deviceId, String devName, String key, String value) {
		super("modifyDeviceAttr");
		this.Body = body("DeviceId", deviceId, "DeviceName", devName, "Key", key, "Value", value);
	}
}
