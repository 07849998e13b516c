// Stand-in for the camera SDK's bindSmartDevice reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

public class BindSmartDeviceResult extends PlatResult {
	String bindDeviceId;

	public String getBindDeviceId() {
		return bindDeviceId;
	}

	public BindSmartDeviceResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
