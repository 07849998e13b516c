// Stand-in for the camera SDK's getUserForceDev reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.user.device.ForceDevInfo;

import java.util.List;

public class GetUserForceDevResult extends PlatResult {
	public List<ForceDevInfo> forceDevList;

	public GetUserForceDevResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
