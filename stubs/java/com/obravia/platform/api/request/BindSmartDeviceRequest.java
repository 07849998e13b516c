// Stand-in for the camera SDK's bindSmartDevice request.
package com.obravia.platform.api.request;

public class BindSmartDeviceRequest extends Request {
	public BindSmartDeviceRequest(String userName, String deviceId, boolean force, String nickName, int bindType, String devicedId, String region, String lang) {
		super("bindSmartDevice");
		this.Body = body("UserName", userName, "DeviceId", deviceId, "Force", force, "NickName", nickName, "BindType", bindType, "DevicedId", devicedId, "Region", region, "Lang", lang);
	}

	@Override
	public String replyType(int flag) {
		return flag == 1 ? "shareSmartDevice" : MessageType;
	}
}
