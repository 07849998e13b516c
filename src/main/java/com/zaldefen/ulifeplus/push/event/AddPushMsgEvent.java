/*
 * Push-message event for the addPushMsg operation, carrying the request id and the added message.
 */
package com.zaldefen.ulifeplus.push.event;

import com.zaldefen.ulifeplus.entity.PushMessage;

/**
 * 
* @ClassName: AddPushMsgEvent   
* 推送消息添加事件
*
 */
public class AddPushMsgEvent extends PushMsgEvent {
	protected PushMessage message;

	public AddPushMsgEvent(int requestId, PushMessage message) {
		super(Operation.addPushMsg, requestId);
		this.message = message;
	}
	
	public PushMessage getMessage() {
		return message;
	}

}
