/*
 * Event for queryForAllPushMsg that carries the request id and the messages found; the list
 * reference is stored and returned as given.
 */
package com.zaldefen.ulifeplus.push.event;

import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

/**
 * 查询所有的推送消息事件
* @ClassName: QueryAllPushMsgEvent   
*
 */
public class QueryAllPushMsgEvent extends PushMsgEvent {
	private List<PushMessage> messages;

	public QueryAllPushMsgEvent(int requestId, List<PushMessage> messages) {
		super(Operation.queryForAllPushMsg, requestId);
		this.messages = messages;
	}

	public List<PushMessage> getMessages() {
		return this.messages;
	}
}
