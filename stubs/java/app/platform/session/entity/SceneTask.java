// Stand-in for the camera SDK's scene task entry (getSceneTaskList reply).
package app.platform.session.entity;

public class SceneTask {
	public int sceneTaskId;
	public String sceneName;
	public int exeEnable;
}
