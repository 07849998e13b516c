// Stand-in for the camera SDK's getSceneTaskList reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.SceneTask;

import java.util.List;

public class GetSceneTaskListResult extends PlatResult {
	public List<SceneTask> sceneTaskList;

	public GetSceneTaskListResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
