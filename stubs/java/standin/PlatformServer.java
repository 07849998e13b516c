// Stand-in platform server (in process): accounts, verification codes, devices bound per account, shares, push settings, sensors, scenes.
package standin;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public final class PlatformServer {
	public static final String HOST = "127.0.0.1";
	/** Port handed out for the platform server types: a loopback socket that only takes connections (the network check probes it); the platform itself is in process. */
	public static final int PORT = listen();
	static final int OK = 0;
	static final int NO_ACCOUNT = -10001;
	static final int WRONG_PASSWORD = -10002;
	static final int ACCOUNT_EXISTS = -10003;
	static final int WRONG_CODE = -10004;
	static final int NO_DEVICE = -10090;
	static final int BOUND_TO_YOU = -10091;
	static final int BOUND_TO_OTHER = -10101;
	static final int NOT_LOGGED_IN = -20002;
	private static final String TAG = "PlatformServer";
	private static final String ENCODED = "sha256:";
	private static PlatformServer instance;

	private final Gson gson = new Gson();
	private final SecureRandom random = new SecureRandom();
	private final String cryptKey = new BigInteger(64, random).toString(16);
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, String> verifyCodes = new HashMap<>();
	private final Map<String, Bound> devices = new LinkedHashMap<>();
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, String> clientSessions = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	/** Where a client's connection takes the server's pushes. */
	private final Map<String, Consumer<String>> pushTo = new HashMap<>();
	/** Cameras plugged in (true) or out (false) since the start; others as their settings say. */
	private final Map<String, Boolean> power = new HashMap<>();
	/** The newest build of the app offered to phones (versionCode 0: none), and its file. */
	private final JsonObject release = new JsonObject();
	private byte[] releaseApk;
	private int nextId = 1;

	static class Account {
		String password;
		final Map<String, Boolean> push = new HashMap<>();
		final Set<String> pushPhones = new LinkedHashSet<>();
		/** Devices the user removed from the account: UID → name. */
		final Map<String, String> removed = new LinkedHashMap<>();
	}

	static class Bound {
		String owner;
		String name;
		int type;
		final Set<String> shared = new LinkedHashSet<>();
		final Map<String, JsonObject> sensors = new LinkedHashMap<>();
		final Map<Integer, JsonObject> scenes = new LinkedHashMap<>();
		final Map<Integer, String> subNames = new HashMap<>();
	}

	private static int listen() {
		try {
			ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			Thread accept = new Thread(() -> {
				while (true) {
					try {
						socket.accept().close();
					} catch (IOException ignored) {
					}
				}
			}, "PlatformServer");
			accept.setDaemon(true);
			accept.start();
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException("platform port", e);
		}
	}

	public static synchronized PlatformServer get() {
		if (instance == null) {
			instance = new PlatformServer();
		}
		return instance;
	}

	/** The account a login token was given to, or null. */
	public static String userOfToken(String token) {
		PlatformServer server = get();
		synchronized (server) {
			return server.tokens.get(token);
		}
	}

	/** Whether the device is on the user's account (owned or shared). */
	public static boolean isBound(String userName, String deviceId) {
		PlatformServer server = get();
		synchronized (server) {
			Bound bound = server.devices.get(deviceId);
			return bound != null && (bound.owner.equals(userName) || bound.shared.contains(userName));
		}
	}

	/** Whether the device is bound to any account. */
	public synchronized boolean isBound(String deviceId) {
		return devices.containsKey(deviceId);
	}

	/** The one-way form a password is kept and compared in; an encoded password stays as it is. */
	public static String encode(String password) {
		if (password == null || password.startsWith(ENCODED)) {
			return password;
		}
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
			return ENCODED + String.format("%064x", new BigInteger(1, hash));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether the account has a phone registered for pushes. */
	public static boolean pushRegistered(String userName) {
		PlatformServer server = get();
		synchronized (server) {
			Account account = server.accounts.get(userName);
			return account != null && !account.pushPhones.isEmpty();
		}
	}

	/** Plugs the camera in or out (out drops the apps' connections to it); every logged-in client whose account has it gets a NotifyDeviceStatus push. */
	public synchronized void setOnline(String uid, boolean on) {
		power.put(uid, on);
		if (!on) {
			StandInDevice.get(uid).unplug();
		}
		JsonObject status = new JsonObject();
		status.addProperty("deviceUid", uid);
		status.addProperty("status", on ? 1 : 0);
		JsonArray list = new JsonArray();
		list.add(status);
		JsonObject body = new JsonObject();
		body.add("deviceStatusList", list);
		for (Map.Entry<String, String> client : clientSessions.entrySet()) {
			Consumer<String> push = pushTo.get(client.getKey());
			if (push != null && isBound(sessions.get(client.getValue()), uid)) {
				push.accept(reply("NotifyDeviceStatus", OK, body));
			}
		}
	}

	/** Offers a build of the app to phones (checkAppVersion); the cloud server serves its file. versionCode 0 withdraws it. */
	public synchronized void publishApp(int versionCode, String versionName, String notes, byte[] apk) {
		release.addProperty("versionCode", versionCode);
		release.addProperty("versionName", versionName);
		release.addProperty("updateContent", notes);
		releaseApk = versionCode == 0 ? null : apk;
	}

	/** The file of the app build on offer, or null. */
	public synchronized byte[] appFile() {
		return releaseApk;
	}

	/** Forgets every session, as a restarted server does: their next heartbeat is answered -20002. */
	public synchronized void dropSessions() {
		sessions.clear();
		clientSessions.clear();
	}

	public synchronized String connect(String clientId, String host, int port, Consumer<String> push) {
		JsonObject body = new JsonObject();
		boolean reached = HOST.equals(host) && port == PORT;
		if (reached) {
			pushTo.put(clientId, push);
		}
		body.addProperty("connectStatus", reached ? 0 : 1);
		return reply("netConnect", reached ? OK : -1, body);
	}

	public synchronized void close(String clientId) {
		String sessionId = clientSessions.remove(clientId);
		if (sessionId != null) {
			sessions.remove(sessionId);
		}
	}

	/** Answers one request; cmd is the command the reply is for. */
	public String handle(String clientId, String requestJson, String cmd) {
		JsonObject request = new JsonParser().parse(requestJson).getAsJsonObject();
		JsonObject in = request.has("Body") && request.get("Body").isJsonObject() ? request.getAsJsonObject("Body") : new JsonObject();
		JsonObject out = new JsonObject();
		// Asked before taking this server's lock: the cloud server calls back into it under its own.
		String cloud = "appGetBSAddress".equals(cmd) || "checkAppVersion".equals(cmd) ? CloudServer.hostPort() : null;
		int code;
		synchronized (this) {
			code = answer(clientId, cmd, in, out, cloud);
		}
		return reply(cmd, code, out);
	}

	private int answer(String clientId, String cmd, JsonObject in, JsonObject out, String cloudHostPort) {
		String user = str(in, "UserName");
		String uid = str(in, "DeviceId");
		Account account = user == null ? null : accounts.get(user);
		Bound bound = uid == null ? null : devices.get(uid);
		switch (cmd) {
			case "appHeart":
				return sessions.containsKey(str(in, "SessionId")) ? OK : NOT_LOGGED_IN;
			case "appGetBSAddress":
				out.addProperty("cryptKey", cryptKey);
				JsonArray servers = new JsonArray();
				String[] cloud = cloudHostPort.split(":");
				servers.add(server(0, cloud[0], Integer.parseInt(cloud[1])));
				servers.add(server(3, HOST, PORT));
				servers.add(server(4, HOST, PORT));
				out.add("serverInfos", servers);
				return OK;
			case "getVerifyCode":
				String code = String.format("%06d", random.nextInt(1000000));
				verifyCodes.put(user, code);
				Log.i(TAG, "verification code for " + user + ": " + code);
				return OK;
			case "regist":
				if (account != null) {
					return ACCOUNT_EXISTS;
				}
				if (!useCode(user, str(in, "VerifyCode"))) {
					return WRONG_CODE;
				}
				account = new Account();
				account.password = encode(str(in, "Password"));
				accounts.put(user, account);
				return OK;
			case "login":
				if (account == null) {
					return NO_ACCOUNT;
				}
				if (!account.password.equals(encode(str(in, "Password")))) {
					return WRONG_PASSWORD;
				}
				String sessionId = UUID.randomUUID().toString();
				close(clientId);
				sessions.put(sessionId, user);
				clientSessions.put(clientId, sessionId);
				out.addProperty("userName", user);
				out.addProperty("sessionId", sessionId);
				out.addProperty("sessionIdEx", sessionId);
				String token = UUID.randomUUID().toString();
				tokens.put(token, user);
				out.addProperty("token", token);
				out.addProperty("areaId", str(in, "ClientId"));
				return OK;
			case "modifyUserPassword":
				if (account == null) {
					return NO_ACCOUNT;
				}
				if (!account.password.equals(encode(str(in, "OldPassword")))) {
					return WRONG_PASSWORD;
				}
				account.password = encode(str(in, "NewPassword"));
				return OK;
			case "modifyPasswordByVerify":
				if (account == null) {
					return NO_ACCOUNT;
				}
				if (!useCode(user, str(in, "VerifyCode"))) {
					return WRONG_CODE;
				}
				account.password = encode(str(in, "Password"));
				return OK;
			case "registPush":
			case "unRegistPush":
				if (account == null) {
					return NO_ACCOUNT;
				}
				if ("registPush".equals(cmd)) {
					account.pushPhones.add(str(in, "PhoneId"));
				} else {
					account.pushPhones.remove(str(in, "PhoneId"));
				}
				return OK;
			case "getDeviceList":
				if (account == null) {
					return NO_ACCOUNT;
				}
				JsonArray list = new JsonArray();
				for (Map.Entry<String, Bound> e : devices.entrySet()) {
					if (user.equals(e.getValue().owner) || e.getValue().shared.contains(user)) {
						list.add(deviceEntity(e.getKey(), e.getValue(), user));
					}
				}
				out.add("deviceEntityList", list);
				return OK;
			case "appGetSubDeviceList":
				JsonObject subs = new JsonObject();
				for (Map.Entry<String, Bound> e : devices.entrySet()) {
					if (user != null && (user.equals(e.getValue().owner) || e.getValue().shared.contains(user))) {
						subs.add(e.getKey(), subDevices(e.getKey(), e.getValue(), false));
					}
				}
				out.add("devSubEntitis", subs);
				return OK;
			case "getSubDevListRecord":
				if (bound == null) {
					return NO_DEVICE;
				}
				out.add("subDevList", subDevices(uid, bound, true));
				return OK;
			case "modifySubDeviceName":
				if (bound == null) {
					return NO_DEVICE;
				}
				bound.subNames.put(in.get("DevIndex").getAsInt(), str(in, "NickName"));
				return OK;
			case "checkDevcieBindStatus":
				if (StandInCameras.find(uid) == null) {
					return NO_DEVICE;
				}
				JsonObject status = new JsonObject();
				status.addProperty("deviceId", uid);
				status.addProperty("bindStatus", bound == null ? 0 : user != null && user.equals(bound.owner) ? 1
						: bound.shared.contains(user) ? 2 : 3);
				out.add("bindStatusInfo", status);
				return OK;
			case "bindSmartDevice":
				StandInCameras.Camera camera = StandInCameras.find(uid);
				if (camera == null) {
					return NO_DEVICE;
				}
				if (account == null) {
					return NO_ACCOUNT;
				}
				if (bound != null) {
					return user.equals(bound.owner) || bound.shared.contains(user) ? BOUND_TO_YOU : BOUND_TO_OTHER;
				}
				bound = new Bound();
				bound.owner = user;
				String nickName = str(in, "NickName");
				bound.name = nickName == null || nickName.isEmpty() ? camera.name : nickName;
				bound.type = in.get("BindType").getAsInt();
				devices.put(uid, bound);
				out.addProperty("bindDeviceId", uid);
				return OK;
			case "shareSmartDevice":
				if (bound == null) {
					return NO_DEVICE;
				}
				if (account == null) {
					return NO_ACCOUNT;
				}
				if (bound.owner.equals(user) || bound.shared.contains(user)) {
					return BOUND_TO_YOU;
				}
				bound.shared.add(user);
				return OK;
			case "unbindSmartDevice":
				if (bound == null) {
					return NO_DEVICE;
				}
				if (bound.owner.equals(user)) {
					devices.remove(uid);
					account.removed.put(uid, bound.name);
				} else {
					bound.shared.remove(user);
				}
				return OK;
			case "unbindSharedSmartDevice":
				if (bound == null) {
					return NO_DEVICE;
				}
				bound.shared.remove(user);
				return OK;
			case "forceUnbindDevice":
				if (StandInCameras.find(uid) == null) {
					return NO_DEVICE;
				}
				devices.remove(uid);
				return OK;
			case "getShareUserList":
				if (bound == null) {
					return NO_DEVICE;
				}
				out.add("shareUserList", gson.toJsonTree(bound.shared));
				return OK;
			case "getUserForceDev":
				if (account == null) {
					return NO_ACCOUNT;
				}
				JsonArray owned = new JsonArray();
				for (Map.Entry<String, String> e : account.removed.entrySet()) {
					JsonObject dev = new JsonObject();
					dev.addProperty("deviceId", e.getKey());
					dev.addProperty("deviceName", e.getValue());
					dev.addProperty("devCap", StandInCameras.find(e.getKey()).get("capability"));
					owned.add(dev);
				}
				out.add("forceDevList", owned);
				return OK;
			case "queryDeviceNetOnline":
			case "checkDeviceRegister":
				if (StandInCameras.find(uid) == null) {
					return NO_DEVICE;
				}
				out.addProperty("deviceId", uid);
				out.addProperty("isOnline", online(uid));
				return OK;
			case "modifyDeviceAttr":
				if (bound == null) {
					return NO_DEVICE;
				}
				bound.name = str(in, "DeviceName");
				return OK;
			case "deleteFace":
				// the faces are the camera's: it forgets the face
				return bound != null && StandInDevice.get(uid).deleteFace(in.get("FaceId").getAsInt()) ? OK : NO_DEVICE;
			case "getPinPortStatus":
				out.add("pinPortStatusList", new JsonArray());
				return OK;
			case "getDevPushStatus":
			case "setDevPushStatus":
				if (account == null) {
					return NO_ACCOUNT;
				}
				if ("setDevPushStatus".equals(cmd)) {
					JsonArray ids = in.getAsJsonArray("DeviceIds");
					JsonArray flags = in.getAsJsonArray("Status");
					for (int i = 0; i < ids.size(); i++) {
						account.push.put(ids.get(i).getAsString(), flags.get(i).getAsBoolean());
					}
					return OK;
				}
				JsonObject push = new JsonObject();
				for (Map.Entry<String, Bound> e : devices.entrySet()) {
					if (user.equals(e.getValue().owner) || e.getValue().shared.contains(user)) {
						Boolean on = account.push.get(e.getKey());
						push.addProperty(e.getKey(), on == null || on);
					}
				}
				out.add("devPushStatus", push);
				return OK;
			case "getDevSensorList":
				if (bound == null) {
					return NO_DEVICE;
				}
				out.add("devSensorList", gson.toJsonTree(bound.sensors.values()));
				return OK;
			case "addDeviceSensor":
			case "modifyDevSensorInfo":
			case "deleteDeviceSensor":
				if (bound == null) {
					return NO_DEVICE;
				}
				String sensorId = str(in, "SensorId");
				JsonObject sensor = bound.sensors.get(sensorId);
				if ("deleteDeviceSensor".equals(cmd)) {
					bound.sensors.remove(sensorId);
					return OK;
				}
				if (sensor == null) {
					sensor = new JsonObject();
					sensor.addProperty("sensorId", sensorId);
					sensor.add("type", in.get("SensorType"));
					bound.sensors.put(sensorId, sensor);
				}
				sensor.add("name", in.get("Name"));
				sensor.add("status", in.get("Status"));
				return OK;
			case "addSceneTask":
			case "modifySceneTask":
				if (bound == null) {
					return NO_DEVICE;
				}
				int taskId = in.has("SceneTaskId") ? in.get("SceneTaskId").getAsInt() : nextId++;
				JsonObject task = bound.scenes.get(taskId);
				if (task == null) {
					if ("modifySceneTask".equals(cmd)) {
						return -1;
					}
					task = new JsonObject();
					task.addProperty("sceneTaskId", taskId);
					task.add("ifSensorList", in.get("IfSensorList"));
					task.add("exeSensorList", in.get("ExeSensorList"));
					bound.scenes.put(taskId, task);
				}
				task.add("sceneName", in.get("SceneName"));
				task.add("exeEnable", in.get("ExeEnable"));
				return OK;
			case "deleteSceneTask":
				if (bound == null) {
					return NO_DEVICE;
				}
				return bound.scenes.remove(in.get("SceneTaskId").getAsInt()) == null ? -1 : OK;
			case "getSceneTaskList":
				if (bound == null) {
					return NO_DEVICE;
				}
				JsonArray tasks = new JsonArray();
				for (JsonObject t : bound.scenes.values()) {
					JsonObject item = new JsonObject();
					item.add("sceneTaskId", t.get("sceneTaskId"));
					item.add("sceneName", t.get("sceneName"));
					item.add("exeEnable", t.get("exeEnable"));
					tasks.add(item);
				}
				out.add("sceneTaskList", tasks);
				return OK;
			case "getSceneIfExeList":
				int wanted = in.get("SceneTaskId").getAsInt();
				for (Bound b : devices.values()) {
					JsonObject t = b.scenes.get(wanted);
					if (t != null) {
						out.add("sceneTaskId", t.get("sceneTaskId"));
						out.add("ifSensorList", t.get("ifSensorList"));
						out.add("exeSensorList", t.get("exeSensorList"));
						return OK;
					}
				}
				return -1;
			case "queryNewerVersion":
				StandInCameras.Camera cam = StandInCameras.find(uid);
				if (cam == null) {
					return NO_DEVICE;
				}
				String newVersion = cam.get("newVersion");
				boolean newer = newVersion != null && !newVersion.equals(str(in, "Version"));
				JsonObject info = new JsonObject();
				info.addProperty("deviceId", uid);
				info.addProperty("version", newer ? newVersion : "");
				info.addProperty("hasNewVersion", newer);
				info.addProperty("updateVersion", newVersion);
				info.addProperty("url", newer ? "http://" + HOST + "/firmware/" + newVersion : "");
				info.addProperty("updateAddress", newer ? "http://" + HOST + "/firmware/" + newVersion : "");
				info.addProperty("updateDescription", newer ? "Firmware " + newVersion : "");
				out.add("queryVersionInfo", info);
				return OK;
			case "checkAppVersion":
				JsonObject app = release.deepCopy();
				if (releaseApk == null) {
					app.addProperty("versionCode", 0);
				} else {
					app.addProperty("apkUrl", "http://" + cloudHostPort + "/app/" + str(in, "Path") + ".apk");
				}
				out.add("appVersion", app);
				return OK;
			default:
				return OK;
		}
	}

	private boolean useCode(String user, String code) {
		if (code == null || !code.equals(verifyCodes.get(user))) {
			return false;
		}
		verifyCodes.remove(user);
		return true;
	}

	private boolean online(String uid) {
		Boolean on = power.get(uid);
		return on != null ? on : StandInCameras.find(uid).getInt("online", 1) == 1;
	}

	private JsonObject deviceEntity(String uid, Bound bound, String user) {
		StandInCameras.Camera camera = StandInCameras.find(uid);
		JsonObject dev = new JsonObject();
		dev.addProperty("devId", uid);
		dev.addProperty("deviceName", bound.name);
		dev.addProperty("deviceType", bound.type);
		dev.addProperty("productType", camera.getInt("productType", 0));
		dev.addProperty("capability", camera.get("capability"));
		dev.addProperty("connType", camera.getInt("connType", 0));
		dev.addProperty("onlineStatus", online(uid) ? 1 : 0);
		dev.addProperty("ownFlag", user.equals(bound.owner) ? 1 : 0);
		dev.addProperty("softwareVersion", camera.get("softwareVersion"));
		dev.addProperty("hardwareVersion", camera.get("hardwareVersion"));
		return dev;
	}

	/** Sub-devices are the camera's "subDevices" names, one channel each; records are the SubDeviceInfo form. */
	private JsonArray subDevices(String uid, Bound bound, boolean records) {
		JsonArray list = new JsonArray();
		String names = StandInCameras.find(uid).get("subDevices");
		if (names == null) {
			return list;
		}
		String[] split = names.split(",");
		for (int i = 0; i < split.length; i++) {
			String name = bound.subNames.containsKey(i) ? bound.subNames.get(i) : split[i].trim();
			JsonObject sub = new JsonObject();
			sub.addProperty(records ? "deviceId" : "devId", uid);
			sub.addProperty("subId", uid + "_" + i);
			sub.addProperty(records ? "name" : "subDevName", name);
			sub.addProperty(records ? "channel" : "chnNum", i);
			sub.addProperty(records ? "online" : "onlineStatus", online(uid) ? 1 : 0);
			list.add(sub);
		}
		return list;
	}

	private static JsonObject server(int type, String host, int port) {
		JsonObject server = new JsonObject();
		server.addProperty("type", type);
		server.addProperty("host", host);
		server.addProperty("port", port);
		server.addProperty("address", host + ":" + port);
		return server;
	}

	private static String str(JsonObject in, String key) {
		JsonElement e = in.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static String reply(String cmd, int code, JsonElement body) {
		JsonObject reply = new JsonObject();
		reply.addProperty("MessageType", cmd);
		reply.addProperty("ResultCode", code);
		reply.add("Body", body);
		return reply.toString();
	}
}
