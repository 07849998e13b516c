// Stand-in for the camera SDK's device entry of getUserForceDev (devices bound to the user).
package app.platform.session.user.device;

public class ForceDevInfo {
	public String deviceId;
	public String deviceName;
	public String devCap;
}
