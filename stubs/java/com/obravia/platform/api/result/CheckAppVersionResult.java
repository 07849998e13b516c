// Stand-in for the camera SDK's checkAppVersion reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.sdk.core.model.AppVersionInfo;

public class CheckAppVersionResult extends PlatResult {
	AppVersionInfo appVersion;

	public AppVersionInfo getAppVersion() {
		return appVersion;
	}

	public CheckAppVersionResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
