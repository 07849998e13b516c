// Stand-in for the camera SDK's getRelationList reply; fields are filled from the reply body by ResultParser.
package com.obravia.platform.api.result;

public class GetRelationListResult extends PlatResult {
	public String[] relation;

	public GetRelationListResult(PlatCmd cmd, int code) {
		super(cmd, 0, code, null);
	}
}
