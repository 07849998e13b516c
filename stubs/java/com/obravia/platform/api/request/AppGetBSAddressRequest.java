// Stand-in for the camera SDK's appGetBSAddress request.
package com.obravia.platform.api.request;

public class AppGetBSAddressRequest extends Request {
	public AppGetBSAddressRequest(String appKey, String language, int[] serverTypes) {
		super("appGetBSAddress");
		this.Body = body("AppKey", appKey, "Language", language, "ServerTypes", serverTypes);
	}
}
