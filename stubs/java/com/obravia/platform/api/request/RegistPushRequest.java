// Stand-in for the camera SDK's registPush request.
package com.obravia.platform.api.request;

public class RegistPushRequest extends Request {
	public RegistPushRequest(String platform, String store, String language, String language2, String userName, String token, String phoneId, String appId) {
		super("registPush");
		this.Body = body("Platform", platform, "Store", store, "Language", language, "UserName", userName, "Token", token, "PhoneId", phoneId, "AppId", appId);
	}
}
