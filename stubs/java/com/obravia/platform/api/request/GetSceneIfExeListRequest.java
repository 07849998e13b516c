// Stand-in for the camera SDK's getSceneIfExeList request.
package com.obravia.platform.api.request;

public class GetSceneIfExeListRequest extends Request {
	public GetSceneIfExeListRequest(int sceneTaskId) {
		super("getSceneIfExeList");
		this.Body = body("SceneTaskId", sceneTaskId);
	}
}
