// Stand-in for the camera SDK's deleteSceneTask request.
package com.obravia.platform.api.request;

public class DeleteSceneTaskRequest extends Request {
	public DeleteSceneTaskRequest(String userName, String deviceId, int sceneTaskId) {
		super("deleteSceneTask");
		this.Body = body("UserName", userName, "DeviceId", deviceId, "SceneTaskId", sceneTaskId);
	}
}
