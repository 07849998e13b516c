// Stand-in for the camera SDK's addSceneTask request.
package com.obravia.platform.api.request;

import app.platform.session.entity.SceneCondition;

import java.util.List;

public class AddSceneTaskRequest extends Request {
	public AddSceneTaskRequest(String userName, String deviceId, String sceneName, int exeEnable, List<SceneCondition> ifSensorList, List<SceneCondition> exeSensorList) {
		super("addSceneTask");
		this.Body = body("UserName", userName, "DeviceId", deviceId, "SceneName", sceneName, "ExeEnable", exeEnable, "IfSensorList", ifSensorList, "ExeSensorList", exeSensorList);
	}
}
