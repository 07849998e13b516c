// Stand-in for the camera SDK's platform reply: message type, result code and the body as JSON text.
package com.obravia.platform.api.response;

public class BaseResponse {
	public String MessageType;
	public int ResultCode;
	public transient String body;

	public abstract static class DevResponseBody {
	}
}
