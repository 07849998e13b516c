// Stand-in for the camera SDK's scene condition/action (a sensor taking part in a scene task).
package app.platform.session.entity;

public class SceneCondition {
	public String sensorId;
	public String sensorName;
	public Integer sensorType;
}
