// Stand-in for the camera SDK's getDevPushStatus request.
package com.obravia.platform.api.request;

public class GetDevPushStatusRequest extends Request {
	public GetDevPushStatusRequest(String platform, String userName, String devToken, String phoneId, String appId) {
		super("getDevPushStatus");
		this.Body = body("Platform", platform, "UserName", userName, "DevToken", devToken, "PhoneId", phoneId, "AppId", appId);
	}
}
