// Stand-in for the camera SDK's getPinPortStatus reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.PinPortStatus;

import java.util.List;

public class GetPinPortStatusResult extends PlatResult {
	public List<PinPortStatus> pinPortStatusList;

	public GetPinPortStatusResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
