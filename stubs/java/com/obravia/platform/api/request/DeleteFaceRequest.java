// Stand-in for the camera SDK's deleteFace request.
package com.obravia.platform.api.request;

public class DeleteFaceRequest extends Request {
	public DeleteFaceRequest(String devId, int faceId) {
		super("deleteFace");
		this.Body = body("DeviceId", devId, "FaceId", faceId);
	}
}
