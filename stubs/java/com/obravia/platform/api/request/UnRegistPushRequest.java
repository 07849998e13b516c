// Stand-in for the camera SDK's unRegistPush request.
package com.obravia.platform.api.request;

public class UnRegistPushRequest extends Request {
	public UnRegistPushRequest(String platform, String userName, String token, String appId, String phoneId, String extraSessionId) {
		super("unRegistPush");
		this.Body = body("Platform", platform, "UserName", userName, "Token", token, "AppId", appId, "PhoneId", phoneId, "ExtraSessionId", extraSessionId);
	}
}
