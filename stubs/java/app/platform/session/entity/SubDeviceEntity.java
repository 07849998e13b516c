// Stand-in for the camera SDK's sub-device entry (appGetSubDeviceList reply).
package app.platform.session.entity;

public class SubDeviceEntity {
	public String devId;
	public String subId;
	public String subDevName;
	public int chnNum;
	public int onlineStatus;
}
