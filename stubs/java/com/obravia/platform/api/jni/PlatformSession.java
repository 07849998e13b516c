// Stand-in for the camera SDK's platform session (no native code): sends requests to the in-process standin.PlatformServer.
package com.obravia.platform.api.jni;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravia.platform.api.request.Request;
import com.obravia.platform.api.response.BaseResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import standin.PlatformServer;

public class PlatformSession {

	public interface OnRecvCallback {
		boolean onRecvCallBack(int sessionId, int aa, String uid, int msgId, BaseResponse response);
	}

	private static final int HEARTBEAT_SEC = 5;
	private static PlatformSession session;
	private static String clientId;
	public String cryptKey;
	private final Map<String, OnRecvCallback> callbacks = new ConcurrentHashMap<>();
	private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "PlatformSession");
		t.setDaemon(true);
		return t;
	});
	private ScheduledFuture<?> heartBeat;
	private int msgId;

	public static synchronized PlatformSession getSession() {
		if (session == null) {
			session = new PlatformSession();
		}
		return session;
	}

	public static void NativeNetInit(String uuid) {
		clientId = uuid;
	}

	public void addOnRecvCallback(String tag, OnRecvCallback callback) {
		callbacks.put(tag, callback);
	}

	public void NativeNetConnect(final String host, final int port, final int type) {
		worker.execute(() -> deliver(type, PlatformServer.get().connect(clientId, host, port,
				push -> worker.execute(() -> deliver(type, push)))));
	}

	public void NativeNetClose(int type) {
		NativeStopHeartBeat();
		PlatformServer.get().close(clientId);
	}

	public void NativeStopHeartBeat() {
		if (heartBeat != null) {
			heartBeat.cancel(false);
			heartBeat = null;
		}
	}

	/** Starts the session's heartbeat, which the server answers with -20002 once the session is gone. */
	public void startHeartBeat(final String sessionId) {
		NativeStopHeartBeat();
		heartBeat = worker.scheduleWithFixedDelay(() -> deliver(3, PlatformServer.get()
				.handle(clientId, "{\"MessageType\":\"appHeart\",\"Body\":{\"SessionId\":\"" + sessionId + "\"}}", "appHeart")),
				0, HEARTBEAT_SEC, TimeUnit.SECONDS);
	}

	/** In process there is no wire to encrypt, so the key is not used. */
	public void NativeSetKey(String key, int len) {
	}

	public String NativeGetEncCryptKey(String password, int len) {
		return PlatformServer.encode(password.substring(0, len));
	}

	public void decCrypKey(String cryptKey, int len) {
		this.cryptKey = cryptKey.substring(0, len);
	}

	/** Sends the request and returns the reply, which also reaches the callbacks as every reply does. */
	public BaseResponse transmit(int server, Request request, int flag) {
		String json = PlatformServer.get().handle(clientId, request.toJSON(), request.replyType(flag));
		deliver(server, json);
		return toResponse(json);
	}

	/** Sends the request; the reply reaches the registered callbacks in the order the server answered, as on one connection. */
	public void send(int server, Request request, int flag) {
		synchronized (this) {
			deliver(server, PlatformServer.get().handle(clientId, request.toJSON(), request.replyType(flag)));
		}
	}

	/** Hands a message from the server to every callback, as the native receive thread does. */
	public void deliver(int server, String json) {
		BaseResponse response = toResponse(json);
		int id;
		synchronized (this) {
			id = ++msgId;
		}
		for (OnRecvCallback callback : callbacks.values()) {
			callback.onRecvCallBack(server, 0, null, id, response);
		}
	}

	private static BaseResponse toResponse(String json) {
		JsonObject reply = new JsonParser().parse(json).getAsJsonObject();
		BaseResponse response = new BaseResponse();
		response.MessageType = reply.get("MessageType").getAsString();
		response.ResultCode = reply.get("ResultCode").getAsInt();
		JsonElement body = reply.get("Body");
		response.body = body == null ? null : body.toString();
		return response;
	}
}
