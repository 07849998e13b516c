// Stand-in for the camera SDK's getEveryBody reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import com.obravia.platform.api.entity.EveryBodyInfo;

import java.util.List;

public class GetEveryBodyResult extends PlatResult {
	public List<EveryBodyInfo> list;

	public GetEveryBodyResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
