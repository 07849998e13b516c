// Stand-in for the camera SDK's login request.
package com.obravia.platform.api.request;

public class LoginRequest extends Request {
	public LoginRequest(String userName, String password, String clientId) {
		super("login");
		this.Body = body("UserName", userName, "Password", password, "ClientId", clientId);
	}
}
