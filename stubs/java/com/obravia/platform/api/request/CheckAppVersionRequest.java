// Stand-in for the camera SDK's checkAppVersion request.
package com.obravia.platform.api.request;

public class CheckAppVersionRequest extends Request {
	public CheckAppVersionRequest(String storeType, String path) {
		super("checkAppVersion");
		this.Body = body("StoreType", storeType, "Path", path);
	}
}
