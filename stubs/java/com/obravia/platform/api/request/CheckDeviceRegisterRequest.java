// Stand-in for the camera SDK's checkDeviceRegister request.
package com.obravia.platform.api.request;

public class CheckDeviceRegisterRequest extends Request {
	public CheckDeviceRegisterRequest(String deviceId, String userName) {
		super("checkDeviceRegister");
		this.Body = body("DeviceId", deviceId, "UserName", userName);
	}
}
