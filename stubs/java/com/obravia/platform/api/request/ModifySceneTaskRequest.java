// Stand-in for the camera SDK's modifySceneTask request.
package com.obravia.platform.api.request;

public class ModifySceneTaskRequest extends Request {
	public ModifySceneTaskRequest(String userName, String deviceId, int sceneTaskId, String sceneName, int exeEnable) {
		super("modifySceneTask");
		this.Body = body("UserName", userName, "DeviceId", deviceId, "SceneTaskId", sceneTaskId, "SceneName", sceneName, "ExeEnable", exeEnable);
	}
}
