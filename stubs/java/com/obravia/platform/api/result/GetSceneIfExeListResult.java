// Stand-in for the camera SDK's getSceneIfExeList reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.SceneCondition;

import java.util.List;

public class GetSceneIfExeListResult extends PlatResult {
	public int sceneTaskId;
	public List<SceneCondition> ifSensorList;
	public List<SceneCondition> exeSensorList;

	public GetSceneIfExeListResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
