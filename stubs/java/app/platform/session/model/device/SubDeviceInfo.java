// Stand-in for the camera SDK's sub-device record (getSubDevListRecord reply).
package app.platform.session.model.device;

public class SubDeviceInfo {
	public String deviceId;
	public String subId;
	public String name;
	public int channel;
	public int online;
}
