// Stand-in for the camera SDK's getPinPortStatus request.
package com.obravia.platform.api.request;

public class GetPinPortStatusRequest extends Request {
	public GetPinPortStatusRequest(String[] deviceIds) {
		super("getPinPortStatus");
		this.Body = body("DeviceIds", deviceIds);
	}
}
