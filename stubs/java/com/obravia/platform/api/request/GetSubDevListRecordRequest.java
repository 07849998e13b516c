// Stand-in for the camera SDK's getSubDevListRecord request.
package com.obravia.platform.api.request;

public class GetSubDevListRecordRequest extends Request {
	public GetSubDevListRecordRequest(String userName, String deviceId) {
		super("getSubDevListRecord");
		this.Body = body("UserName", userName, "DeviceId", deviceId);
	}
}
