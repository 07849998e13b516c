// Stand-in for the camera SDK's modifyPasswordByVerify request.
package com.obravia.platform.api.request;

public class ModifyPasswordByVerifyRequest extends Request {
	public ModifyPasswordByVerifyRequest(int requestId, String userName, String password, String verifyCode) {
		super("modifyPasswordByVerify");
		this.Body = body("RequestId", requestId, "UserName", userName, "Password", password, "VerifyCode", verifyCode);
	}
}
