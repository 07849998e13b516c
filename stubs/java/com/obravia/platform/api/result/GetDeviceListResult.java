// Stand-in for the camera SDK's getDeviceList reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.DeviceEntity;

import java.util.List;

public class GetDeviceListResult extends PlatResult {
	List<DeviceEntity> deviceEntityList;

	public List<DeviceEntity> getDeviceEntityList() {
		return deviceEntityList;
	}

	public GetDeviceListResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
