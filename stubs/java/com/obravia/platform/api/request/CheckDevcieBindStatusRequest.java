// Stand-in for the camera SDK's checkDevcieBindStatus request.
package com.obravia.platform.api.request;

public class CheckDevcieBindStatusRequest extends Request {
	public CheckDevcieBindStatusRequest(String userName, String deviceId) {
		super("checkDevcieBindStatus");
		this.Body = body("UserName", userName, "DeviceId", deviceId);
	}
}
