// Stand-in for the camera SDK's getShareUserList request.
package com.obravia.platform.api.request;

public class GetShareUserListRequest extends Request {
	public GetShareUserListRequest(String deviceId) {
		super("getShareUserList");
		this.Body = body("DeviceId", deviceId);
	}
}
