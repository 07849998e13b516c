// Stand-in for the camera SDK's setDevPushStatus request.
package com.obravia.platform.api.request;

public class SetDevPushStatusRequest extends Request {
	public SetDevPushStatusRequest(String platform, String userName, String devToken, String phoneId, String appId, String[] deviceIds, boolean[] status) {
		super("setDevPushStatus");
		this.Body = body("Platform", platform, "UserName", userName, "DevToken", devToken, "PhoneId", phoneId, "AppId", appId, "DeviceIds", deviceIds, "Status", status);
	}
}
