// Stand-in for the camera SDK's queryDeviceNetOnline reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

public class QueryDeviceNetOnlineResult extends PlatResult {
	public String deviceId;
	public boolean isOnline;

	public QueryDeviceNetOnlineResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
