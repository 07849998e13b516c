// Stand-in for the camera SDK's getDevPushStatus reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import java.util.Map;

public class GetDevPushStatusResult extends PlatResult {
	Map<String, Boolean> devPushStatus;

	public Map<String, Boolean> getDevPushStatus() {
		return devPushStatus;
	}

	public GetDevPushStatusResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
