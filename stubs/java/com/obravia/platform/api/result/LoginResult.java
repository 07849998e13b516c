// Stand-in for the camera SDK's login reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

public class LoginResult extends PlatResult {
	public String userName;
	public String token;
	public String sessionIdEx;
	String sessionId;
	String areaId;

	public String getSessionId() {
		return sessionId;
	}

	public String getAreaId() {
		return areaId;
	}

	public LoginResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
