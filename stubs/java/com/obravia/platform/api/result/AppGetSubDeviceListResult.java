// Stand-in for the camera SDK's appGetSubDeviceList reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.SubDeviceEntity;

import java.util.List;
import java.util.Map;

public class AppGetSubDeviceListResult extends PlatResult {
	public Map<String, List<SubDeviceEntity>> devSubEntitis;

	public AppGetSubDeviceListResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
