// Stand-in for the camera SDK's queryNewerVersion request.
package com.obravia.platform.api.request;

public class QueryNewerVersionUPSRequest extends Request {
	public QueryNewerVersionUPSRequest(String deviceId, String v0, String v1, String v3, String v2, String hardwareVersion) {
		super("queryNewerVersion");
		this.Body = body("DeviceId", deviceId, "Version", v0 + "." + v1 + "." + v2 + "." + v3, "HardwareVersion", hardwareVersion);
	}
}
