// Stand-in for the camera SDK's getVerifyCode request.
package com.obravia.platform.api.request;

public class GetVerifyCodeRequest extends Request {
	public GetVerifyCodeRequest(int requestId, String userName, int codeType, int channel, String key, String target) {
		super("getVerifyCode");
		this.Body = body("RequestId", requestId, "UserName", userName, "CodeType", codeType, "Channel", channel, "Key", key, "Target", target);
	}
}
