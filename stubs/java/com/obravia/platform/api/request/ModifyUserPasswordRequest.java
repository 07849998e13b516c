// Stand-in for the camera SDK's modifyUserPassword request.
package com.obravia.platform.api.request;

public class ModifyUserPasswordRequest extends Request {
	public ModifyUserPasswordRequest(String userName, String oldPwd, String newPwd) {
		super("modifyUserPassword");
		this.Body = body("UserName", userName, "OldPassword", oldPwd, "NewPassword", newPwd);
	}
}
