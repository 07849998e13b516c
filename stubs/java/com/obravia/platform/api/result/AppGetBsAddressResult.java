// Stand-in for the camera SDK's appGetBSAddress reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

import app.platform.session.model.ServerAddress;

import java.util.List;

public class AppGetBsAddressResult extends PlatResult {
	public String cryptKey;
	List<ServerAddress> serverInfos;

	public List<ServerAddress> getServerInfos() {
		return serverInfos;
	}

	public AppGetBsAddressResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
