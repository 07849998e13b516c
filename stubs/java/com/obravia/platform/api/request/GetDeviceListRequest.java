// Stand-in for the camera SDK's getDeviceList request.
package com.obravia.platform.api.request;

public class GetDeviceListRequest extends Request {
	public GetDeviceListRequest(String userName) {
		super("getDeviceList");
		this.Body = body("UserName", userName);
	}
}
