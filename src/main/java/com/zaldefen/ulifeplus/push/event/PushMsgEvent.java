/*
 * Base push-message event holding an operation tag and a request id; subclasses pass a fixed
 * operation and add their own payload.
 */
package com.zaldefen.ulifeplus.push.event;

public class PushMsgEvent {

	public enum Operation {
		addPushMsg, deleteDevicePushMsg, deletePushMsg, deletePushMsgList, updatePushMsg, queryForAllPushMsg, queryByDeviceId
	}

	protected int requestId = 0;
	protected Operation operation;

	public PushMsgEvent(Operation operation, int requestId) {
		this.operation = operation;
		this.requestId = requestId;
	}

	public Operation getOperation() {
		return operation;
	}

	public int getRequestId() {
		return requestId;
	}
}
