// Stand-in for the camera SDK's getSubDevListRecord reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.model.device.SubDeviceInfo;

import java.util.List;

public class GetSubDevListRecordResult extends PlatResult {
	public List<SubDeviceInfo> subDevList;

	public GetSubDevListRecordResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
