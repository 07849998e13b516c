// Stand-in for the camera SDK's device status entry (NotifyDeviceStatus push).
package app.platform.session.entity;

import java.util.Map;

public class DeviceStatusEntity {
	public String deviceUid;
	public int status;
	public Map<String, Integer> subDeviceStatus;
}
