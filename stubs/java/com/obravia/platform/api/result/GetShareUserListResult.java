// Stand-in for the camera SDK's getShareUserList reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import java.util.List;

public class GetShareUserListResult extends PlatResult {
	public List<String> shareUserList;

	public GetShareUserListResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
