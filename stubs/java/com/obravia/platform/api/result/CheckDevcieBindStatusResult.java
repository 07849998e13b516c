// Stand-in for the camera SDK's checkDevcieBindStatus reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import sdk.platform.core.api.bean.BindStatusInfo;

public class CheckDevcieBindStatusResult extends PlatResult {
	BindStatusInfo bindStatusInfo;

	public BindStatusInfo getBindStatusInfo() {
		return bindStatusInfo;
	}

	public CheckDevcieBindStatusResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
