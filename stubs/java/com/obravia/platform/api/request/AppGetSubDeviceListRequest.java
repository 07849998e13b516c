// Stand-in for the camera SDK's appGetSubDeviceList request.
package com.obravia.platform.api.request;

public class AppGetSubDeviceListRequest extends Request {
	public AppGetSubDeviceListRequest(String userName) {
		super("appGetSubDeviceList");
		this.Body = body("UserName", userName);
	}
}
