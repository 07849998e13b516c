// Stand-in for the camera SDK's getDevSensorList reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.entity.DevSensor;

import java.util.List;

public class GetDevSensorListResult extends PlatResult {
	public List<DevSensor> devSensorList;

	public GetDevSensorListResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
