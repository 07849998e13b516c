// Stand-in for the camera SDK's queryNewerVersion reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.NewerVersionInfo;

public class QueryNewerVersionResult extends PlatResult {
	NewerVersionInfo queryVersionInfo;

	public NewerVersionInfo getQueryVersionInfo() {
		return queryVersionInfo;
	}

	public QueryNewerVersionResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
