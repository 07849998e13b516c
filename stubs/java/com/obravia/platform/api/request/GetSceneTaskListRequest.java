// Stand-in for the camera SDK's getSceneTaskList request.
package com.obravia.platform.api.request;

public class GetSceneTaskListRequest extends Request {
	public GetSceneTaskListRequest(String userName, String deviceId) {
		super("getSceneTaskList");
		this.Body = body("UserName", userName, "DeviceId", deviceId);
	}
}
