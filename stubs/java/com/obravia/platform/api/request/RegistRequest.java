// Stand-in for the camera SDK's regist request.
package com.obravia.platform.api.request;

public class RegistRequest extends Request {
	public RegistRequest(int clientType, int registType, String userName, String password, String phone, String email, String extra, String verifyCode, String region) {
		super("regist");
		this.Body = body("RegistType", registType, "UserName", userName, "Password", password, "Phone", phone, "Email", email, "VerifyCode", verifyCode, "Region", region);
	}
}
