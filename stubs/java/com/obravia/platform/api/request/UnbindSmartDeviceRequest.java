// Stand-in for the camera SDK's unbindSmartDevice request.
package com.obravia.platform.api.request;

public class UnbindSmartDeviceRequest extends Request {
	public UnbindSmartDeviceRequest(String userName, String deviceId, boolean force) {
		super("unbindSmartDevice");
		this.Body = body("UserName", userName, "DeviceId", deviceId, "Force", force);
	}

	@Override
	public String replyType(int flag) {
		return flag == 1 ? "unbindSharedSmartDevice" : MessageType;
	}
}
