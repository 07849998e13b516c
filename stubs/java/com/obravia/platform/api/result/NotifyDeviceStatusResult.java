// Stand-in for the camera SDK's NotifyDeviceStatus reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.DeviceStatusEntity;

import java.util.List;

public class NotifyDeviceStatusResult extends PlatResult {
	List<DeviceStatusEntity> deviceStatusList;

	public List<DeviceStatusEntity> getDeviceStatusList() {
		return deviceStatusList;
	}

	public NotifyDeviceStatusResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
