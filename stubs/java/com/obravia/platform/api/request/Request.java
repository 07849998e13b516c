// Stand-in for the camera SDK's platform request: a message type and a body, sent as JSON.
package com.obravia.platform.api.request;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request {
	public String MessageType;
	public Object Body;

	public Request(String messageType) {
		this.MessageType = messageType;
	}

	/** Builds a body from key/value pairs. */
	protected static Map<String, Object> body(Object... keyValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			map.put((String) keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	/** The message type a reply to this request carries; PlatformCall's flag 1 picks the variant. */
	public String replyType(int flag) {
		return MessageType;
	}

	public String toJSON() {
		return new Gson().toJson(this);
	}
}
