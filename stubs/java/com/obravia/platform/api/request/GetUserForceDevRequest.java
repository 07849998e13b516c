// Stand-in for the camera SDK's getUserForceDev request.
package com.obravia.platform.api.request;

public class GetUserForceDevRequest extends Request {
	public GetUserForceDevRequest(String userName) {
		super("getUserForceDev");
		this.Body = body("UserName", userName);
	}
}
