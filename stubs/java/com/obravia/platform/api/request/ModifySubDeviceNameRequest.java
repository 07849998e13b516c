// Stand-in for the camera SDK's modifySubDeviceName request.
package com.obravia.platform.api.request;

public class ModifySubDeviceNameRequest extends Request {
	public ModifySubDeviceNameRequest(String deviceId, int devIndex, String nickName) {
		super("modifySubDeviceName");
		this.Body = body("DeviceId", deviceId, "DevIndex", devIndex, "NickName", nickName);
	}
}
