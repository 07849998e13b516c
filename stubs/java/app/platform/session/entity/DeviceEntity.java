// Stand-in for the camera SDK's platform device entry (one row of the getDeviceList reply).
package app.platform.session.entity;

public class DeviceEntity {
	public String devId;
	public String deviceName;
	public int deviceType;
	public int productType;
	public String capability;
	public int connType;
	public int onlineStatus;
	public int ownFlag;
	public String softwareVersion;
	public String hardwareVersion;
}
