/*
 * Event for updatePushMsg carrying the request id, the updated message and an enabled flag. The
 * constructor always assigns enabled, overwriting the field's default of true.
 */
package com.zaldefen.ulifeplus.push.event;

import com.zaldefen.ulifeplus.entity.PushMessage;

/**
 *  
* @ClassName: UpdatePushMsgEvent   
* 推送消息更新事件
*
 */
public class UpdatePushMsgEvent extends PushMsgEvent {

	protected PushMessage message;
	protected boolean enabled = true;

	public UpdatePushMsgEvent(int requestId,PushMessage message, boolean enabled) {
		super(Operation.updatePushMsg,requestId);
		this.message = message;
		this.enabled = enabled;
	}

	public PushMessage getMessage() {
		return message;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
