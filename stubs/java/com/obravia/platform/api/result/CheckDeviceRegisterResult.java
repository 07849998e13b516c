// Stand-in for the camera SDK's checkDeviceRegister reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

public class CheckDeviceRegisterResult extends PlatResult {
	public String deviceId;
	public boolean isOnline;

	public CheckDeviceRegisterResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
