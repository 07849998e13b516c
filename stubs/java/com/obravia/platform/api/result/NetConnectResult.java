// Stand-in for the camera SDK's netConnect reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

public class NetConnectResult extends PlatResult {
	int connectStatus;

	public int getConnectStatus() {
		return connectStatus;
	}

	public NetConnectResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
