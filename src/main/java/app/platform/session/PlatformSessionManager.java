/*
 * Keeps one process-wide client session with the platform service. The public request methods wrap
 * a request object in a PlatformCall and queue it on the config executor, and replies come back
 * through onRecvCallBack. Each reply is parsed, passed through handleResult to update session
 * fields and AppConfig, and then, unless held back, posted to the main thread for listeners.
 * Connection setup runs in order: init first, then getBSAddress stores the server list,
 * netConnect(3) reads server 3 from that list, and a successful netConnect reply starts the
 * session. Credentials, session ids and the listener queue are shared by caller threads, the
 * executor and whatever thread delivers replies.
 */
package app.platform.session;

import app.device.session.DeviceConnection;
import app.device.session.config.ConfigProvider;
import app.platform.session.entity.SceneCondition;
import app.platform.session.model.ServerAddress;
import app.platform.session.listener.PlatformEventListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obravia.platform.api.jni.PlatformSession;
import com.obravia.platform.api.request.AddDeviceSensorRequest;
import com.obravia.platform.api.request.AddSceneTaskRequest;
import com.obravia.platform.api.request.AppGetBSAddressRequest;
import com.obravia.platform.api.request.AppGetSubDeviceListRequest;
import com.obravia.platform.api.request.BindSmartDeviceRequest;
import com.obravia.platform.api.request.CheckAppVersionRequest;
import com.obravia.platform.api.request.CheckDevcieBindStatusRequest;
import com.obravia.platform.api.request.CheckDeviceRegisterRequest;
import com.obravia.platform.api.request.DeleteDeviceSensorRequest;
import com.obravia.platform.api.request.DeleteFaceRequest;
import com.obravia.platform.api.request.DeleteSceneTaskRequest;
import com.obravia.platform.api.request.ForceUnbindDeviceRequest;
import com.obravia.platform.api.request.GetDevPushStatusRequest;
import com.obravia.platform.api.request.GetDevSensorListRequest;
import com.obravia.platform.api.request.GetDeviceListRequest;
import com.obravia.platform.api.request.GetPinPortStatusRequest;
import com.obravia.platform.api.request.GetSceneIfExeListRequest;
import com.obravia.platform.api.request.GetSceneTaskListRequest;
import com.obravia.platform.api.request.GetShareUserListRequest;
import com.obravia.platform.api.request.GetSubDevListRecordRequest;
import com.obravia.platform.api.request.GetUserForceDevRequest;
import com.obravia.platform.api.request.GetVerifyCodeRequest;
import com.obravia.platform.api.request.LoginRequest;
import com.obravia.platform.api.request.ModifyDevSensorInfoRequest;
import com.obravia.platform.api.request.ModifyDeviceAttrRequest;
import com.obravia.platform.api.request.ModifyPasswordByVerifyRequest;
import com.obravia.platform.api.request.ModifySceneTaskRequest;
import com.obravia.platform.api.request.ModifySubDeviceNameRequest;
import com.obravia.platform.api.request.ModifyUserPasswordRequest;
import com.obravia.platform.api.request.QueryDeviceNetOnlineRequest;
import com.obravia.platform.api.request.QueryNewerVersionUPSRequest;
import com.obravia.platform.api.request.RegistPushRequest;
import com.obravia.platform.api.request.RegistRequest;
import com.obravia.platform.api.request.SetDevPushStatusRequest;
import com.obravia.platform.api.request.UnRegistPushRequest;
import com.obravia.platform.api.request.UnbindSmartDeviceRequest;
import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.api.result.AppGetBsAddressResult;
import com.obravia.platform.api.result.BindSmartDeviceResult;
import com.obravia.platform.api.result.LoginResult;
import com.obravia.platform.api.result.NetConnectResult;
import com.obravia.platform.api.result.PlatResult;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Singleton that both sends requests and, as the registered receive callback, handles every parsed
 * reply from the native session.
 */
public class PlatformSessionManager implements PlatformSession.OnRecvCallback {
	/**
	 * Created lazily by getInstance and never replaced afterwards.
	 */
	private static PlatformSessionManager instance;
	/**
	 * Default timeout in milliseconds for the PlatformCalls built here; getBSAddress is the one
	 * method that passes its own 3000 instead.
	 */
	protected int timeoutMs = 10000;
	protected int port = 6001;
	/**
	 * Read once in the constructor; its execute method runs every call queued through postTask.
	 */
	protected ConfigProvider.Config config;
	protected String areaId;
	protected String clientId;
	/**
	 * account, password and clientId are stored exactly as the caller passed them to login, so
	 * password is kept unencrypted even when pwdEnc is set. A failed login reply sets all three
	 * back to null.
	 */
	protected String account;
	protected String password;
	protected boolean passwordEncrypted;
	/**
	 * sessionId and extraSessionId are set only by a successful login reply. A failed reply nulls
	 * extraSessionId but leaves sessionId at its previous value.
	 */
	protected String sessionId;
	protected String extraSessionId;
	/**
	 * Listeners are held weakly, so registering does not keep them alive. Cleared references are
	 * skipped during dispatch but are never removed from the queue.
	 */
	protected ConcurrentLinkedQueue<WeakReference<PlatformEventListener>> listeners;
	PlatformSession session;
	protected Handler mainHandler;
	/**
	 * Static, set by init and passed to ResultParser for each reply, so init has to run before any
	 * reply arrives or the parser receives null.
	 */
	private static Context appContext;

	/**
	 * Runs once, from getInstance. Registering under this key is what routes native replies into
	 * onRecvCallBack.
	 */
	private PlatformSessionManager() {
		this.config = ConfigProvider.getConfig();
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.listeners = new ConcurrentLinkedQueue();
		this.session = PlatformSession.getSession();
		this.session.addOnRecvCallback("CALL_BACK_PLATORM", this);
	}

	/**
	 * Sets the static context and initialises the native network layer with the given id. It does
	 * not create the manager instance.
	 */
	public static void init(Context context, String uUID) {
		appContext = context;
		PlatformSession.NativeNetInit(uUID);
	}

	/**
	 * Every asynchronous request goes through here, so its ordering and threading are those of the
	 * config executor rather than the caller's thread.
	 */
	protected void postTask(Runnable task) {
		this.config.execute(task);
	}

	/**
	 * Calls each live listener in queue order on the caller's thread. Because the queue is a
	 * ConcurrentLinkedQueue, adding a listener during the loop does not throw.
	 */
	void dispatchEvent(final PlatResult result) {
		Iterator listener = this.listeners.iterator();

		while (listener.hasNext()) {
			PlatformEventListener taskEventListener = ((WeakReference<PlatformEventListener>) listener.next()).get();
			if (taskEventListener != null) {
				taskEventListener.OnPlatformEvent(result);
			}
		}

	}

	/**
	 * Synchronized, so concurrent first calls still produce a single instance and a single
	 * callback registration.
	 */
	public static synchronized PlatformSessionManager getInstance() {
		if (instance == null) {
			instance = new PlatformSessionManager();
		}

		return instance;
	}

	/**
	 * Skips the add when the same object, compared by identity, is already referenced; a null
	 * listener is never added. The scan and the add are separate steps, so two threads adding the
	 * same listener at once could both get through.
	 */
	public void addListener(PlatformEventListener listener) {
		Iterator subListTask = this.listeners.iterator();

		while (subListTask.hasNext()) {
			PlatformEventListener startSessionTask = ((WeakReference<PlatformEventListener>) subListTask.next()).get();
			if (startSessionTask == listener) {
				return;
			}
		}

		if (listener != null) {
			this.listeners.add(new WeakReference(listener));
		}

	}

	/**
	 * Returns true as soon as the call is queued, like the other asynchronous requests here. The
	 * real outcome arrives later as a login result through onRecvCallBack.
	 */
	public boolean login(String account, String password, String clientid, boolean pwdEnc) {
		this.account = account;
		this.password = password;
		this.clientId = clientid;
		this.passwordEncrypted = pwdEnc;
		// With pwdEnc the password is sent through encryptKey; otherwise it is sent as given.
		LoginRequest subListTask = new LoginRequest(account, pwdEnc ? this.encryptKey(password) : password, clientid);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean regist(int requestId, int registType, String userName, String password, String verifyCode, String phoneNumber, String email, String region, String language, boolean pwdEnc) {
		// The password is encrypted under the same pwdEnc rule that login uses.
		RegistRequest subListTask = new RegistRequest(requestId, registType, userName, pwdEnc ? this.encryptKey(password) : password, verifyCode, phoneNumber, email, region, language);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getUserForceDev(String userId) {
		GetUserForceDevRequest subListTask = new GetUserForceDevRequest(userId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getShareUserList(String deviceId) {
		GetShareUserListRequest subListTask = new GetShareUserListRequest(deviceId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getVerifyCode(int requestId, String userName, int verifyCodetype, int verifyCodeChannel, String key, String targetvalue) {
		GetVerifyCodeRequest subListTask = new GetVerifyCodeRequest(requestId, userName, verifyCodetype, verifyCodeChannel, key, targetvalue);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean modifyPasswordByVerify(int requestId, String userName, String password, String verifyCode, boolean pwdEnc) {
		ModifyPasswordByVerifyRequest subListTask = new ModifyPasswordByVerifyRequest(requestId, userName, pwdEnc ? this.encryptKey(password) : password, verifyCode);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean queryDeviceNetOnline(String deviceId) {
		QueryDeviceNetOnlineRequest subListTask = new QueryDeviceNetOnlineRequest(deviceId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	/**
	 * Unlike queryDeviceNetOnline, this skips the executor and returns whatever executeSync gives
	 * back, and it dispatches nothing to listeners itself.
	 */
	public PlatResult queryDeviceNetOnlineSync(String deviceId) {
		QueryDeviceNetOnlineRequest subListTask = new QueryDeviceNetOnlineRequest(deviceId);
		return (new PlatformCall(subListTask, this.timeoutMs)).executeSync();
	}

	public boolean getDeviceList(String userid) {
		GetDeviceListRequest subListTask = new GetDeviceListRequest(userid);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getSubDeviceList(String deviceId) {
		AppGetSubDeviceListRequest subListTask = new AppGetSubDeviceListRequest(deviceId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean modifySubDeviceName(String deviceId, int devIndex, String nickName) {
		ModifySubDeviceNameRequest subListTask = new ModifySubDeviceNameRequest(deviceId, devIndex, nickName);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean bindSmartDevice(String deviceId, String userId, boolean isforce, String nickName, int bindType, String devicedId, String region, String lang) {
		BindSmartDeviceRequest subListTask = new BindSmartDeviceRequest(deviceId, userId, isforce, nickName, bindType, devicedId, region, lang);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public BindSmartDeviceResult bindSmartDeviceSync(String deviceId, String userId, boolean isforce, String nickName, int bindType, String devicedId, String region, String lang) {
		BindSmartDeviceRequest subListTask = new BindSmartDeviceRequest(deviceId, userId, isforce, nickName, bindType, devicedId, region, lang);
		PlatResult result = (new PlatformCall(subListTask, this.timeoutMs)).executeSync();
		// A null result is returned as null. A non-null result is cast, which throws
		// ClassCastException if executeSync returns some other PlatResult type.
		return result == null ? null : (BindSmartDeviceResult)result;
	}

	/**
	 * With isforce, asks for the device's bind status first (reply checkDevcieBindStatus); without,
	 * binds at once, as a shared device's code does (reply bindSmartDevice).
	 */
	public boolean requestBindSmartDevice(String userId, String deviceId, boolean isforce, String nickName, int bindType, String devicedId, String region, String lang) {
		if (!isforce) {
			// With isforce false this only forwards to bindSmartDevice, which returns true.
			return bindSmartDevice(userId, deviceId, false, nickName, bindType, devicedId, region, lang);
		}
		CheckDevcieBindStatusRequest subListTask = new CheckDevcieBindStatusRequest(userId, deviceId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean unbindSmartDevice(String deviceId, String userId, boolean isforce) {
		UnbindSmartDeviceRequest subListTask = new UnbindSmartDeviceRequest(deviceId, userId, isforce);
		// Builds the same request as unbindSharedSmartDevice; the only difference is this
		// five-argument PlatformCall form (3, 10, 1).
		this.postTask(new PlatformCall(3, subListTask, this.timeoutMs, 10, 1));
		return true;
	}

	public boolean unbindSharedSmartDevice(String deviceId, String userId, boolean isforce) {
		UnbindSmartDeviceRequest subListTask = new UnbindSmartDeviceRequest(deviceId, userId, isforce);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean shareSmartDevice(String deviceId, String userId, boolean isforce, String nickName, int bindType, String devicedId, String region, String lang) {
		BindSmartDeviceRequest subListTask = new BindSmartDeviceRequest(deviceId, userId, isforce, nickName, bindType, devicedId, region, lang);
		// Same request as bindSmartDevice, queued through the five-argument PlatformCall form (3,
		// 10, 1) instead.
		this.postTask(new PlatformCall(3, subListTask, this.timeoutMs, 10, 1));
		return true;
	}

	public boolean forceUnbindDevice(String deviceId) {
		ForceUnbindDeviceRequest subListTask = new ForceUnbindDeviceRequest(deviceId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public PlatResult forceUnbindDeviceSync(String deviceId) {
		ForceUnbindDeviceRequest subListTask = new ForceUnbindDeviceRequest(deviceId);
		return (new PlatformCall(subListTask, this.timeoutMs)).executeSync();
	}

	public boolean getSubDevListRecord(String deviceId, String userId) {
		GetSubDevListRecordRequest subListTask = new GetSubDevListRecordRequest(deviceId, userId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean modifyUserPassword(String userId, String oldPwd, String newPwd, boolean pwdEnc) {
		// Both the old and the new password are encrypted under the single pwdEnc flag, so the two
		// are never mixed.
		ModifyUserPasswordRequest subListTask = new ModifyUserPasswordRequest(userId, pwdEnc ? this.encryptKey(oldPwd) : oldPwd, pwdEnc ? this.encryptKey(newPwd) : newPwd);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean deleteSceneTask(String devId, String sceneId, int taskid) {
		DeleteSceneTaskRequest subListTask = new DeleteSceneTaskRequest(devId, sceneId, taskid);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getSceneIfExeList(int flag) {
		GetSceneIfExeListRequest subListTask = new GetSceneIfExeListRequest(flag);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean modifyDevSensorInfo(String deviceId, String sensorid, int sensortype, String info) {
		ModifyDevSensorInfoRequest subListTask = new ModifyDevSensorInfoRequest(deviceId, sensorid, sensortype, info);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean modifySceneTask(String deviceId, String sceneId, int taskid, String info, int sourceType) {
		ModifySceneTaskRequest subListTask = new ModifySceneTaskRequest(deviceId, sceneId, taskid, info, sourceType);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean addSceneTask(String devId, String devipKey, String sceneId, int ifType, List<SceneCondition> ifCondition, List<SceneCondition> thenCondition) {
		AddSceneTaskRequest subListTask = new AddSceneTaskRequest(devId, devipKey, sceneId, ifType, ifCondition, thenCondition);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getSceneTaskList(String devId, String sceneId) {
		GetSceneTaskListRequest subListTask = new GetSceneTaskListRequest(devId, sceneId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getPinPortStatus(String... info) {
		GetPinPortStatusRequest subListTask = new GetPinPortStatusRequest(info);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean addDeviceSensor(String devId, String sensorId, int backId, int type, String prop, String info) {
		AddDeviceSensorRequest subListTask = new AddDeviceSensorRequest(devId, sensorId, backId, type, prop, info);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean getBSAddress(String appKey, String language) {
		// AppConfig is reset before the request is queued. On a successful reply, handleResult
		// fills the servers again through setServers.
		AppConfig.getInstance().reset();
		AppGetBSAddressRequest subListTask = new AppGetBSAddressRequest(appKey, language, new int[]{3, 4});
		// Uses 3000 ms instead of timeoutMs, together with the (0, 10, 0) call form.
		this.postTask(new PlatformCall(0, subListTask, 3000, 10, 0));
		return true;
	}

	public boolean getDevSensorList(String deviceId) {
		GetDevSensorListRequest subListTask = new GetDevSensorListRequest(deviceId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean deleteDeviceSensor(String deviceId, String sensorId) {
		DeleteDeviceSensorRequest subListTask = new DeleteDeviceSensorRequest(deviceId, sensorId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean deleteFace(String devId, int faceId) {
		DeleteFaceRequest subListTask = new DeleteFaceRequest(devId, faceId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean checkDeviceRegister(String devId, String userId) {
		CheckDeviceRegisterRequest subListTask = new CheckDeviceRegisterRequest(devId, userId);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	public boolean registPush(String devId, String deviceId, String userId, String userName, String phoneNumber, String phoneType, String emailAddress) {
		RegistPushRequest subListTask = new RegistPushRequest("android", deviceId, userId, userName, devId, phoneNumber, phoneType, emailAddress);
		// registPush, unRegistPush, getDevPushStatus and setDevPushStatus all use the (3, 9, 0)
		// call form and send the platform string "android".
		this.postTask(new PlatformCall(3, subListTask, this.timeoutMs, 9, 0));
		return true;
	}

	public boolean unRegistPush(String store, String devtoken, String userID, String userName) {
		// extraSessionId comes from the last successful login, so before any login, or after a
		// failed one, null is sent here.
		UnRegistPushRequest subListTask = new UnRegistPushRequest("android", store, devtoken, userID, userName, this.extraSessionId);
		this.postTask(new PlatformCall(3, subListTask, this.timeoutMs, 9, 0));
		return true;
	}

	public boolean getDevPushStatus(String devtoken, String userID, String userName, String phoneNumber) {
		GetDevPushStatusRequest subListTask = new GetDevPushStatusRequest("android", devtoken, userID, userName, phoneNumber);
		this.postTask(new PlatformCall(3, subListTask, this.timeoutMs, 9, 0));
		return true;
	}

	public boolean setDevPushStatus(String devtoken, String userID, String userName, String phoneNumber, String[] string, boolean[] vec) {
		SetDevPushStatusRequest subListTask = new SetDevPushStatusRequest("android", devtoken, userID, userName, phoneNumber, string, vec);
		this.postTask(new PlatformCall(3, subListTask, this.timeoutMs, 9, 0));
		return true;
	}

	public boolean queryNewerVersionUPS(String storeType, String path, String language, String devicename, String ipcversion, String majorversion) {
		QueryNewerVersionUPSRequest subListTask = new QueryNewerVersionUPSRequest(storeType, path, language, devicename, ipcversion, majorversion);
		// The two version queries share the (4, 10, 0) call form.
		this.postTask(new PlatformCall(4, subListTask, this.timeoutMs, 10, 0));
		return true;
	}

	public boolean checkAppVersion(String storeType, String path) {
		CheckAppVersionRequest subListTask = new CheckAppVersionRequest(storeType, path);
		this.postTask(new PlatformCall(4, subListTask, this.timeoutMs, 10, 0));
		return true;
	}

	public boolean modifyDeviceAttr(String deviceId, String devName, String key, String value) {
		ModifyDeviceAttrRequest subListTask = new ModifyDeviceAttrRequest(deviceId, devName, key, value);
		this.postTask(new PlatformCall(subListTask, this.timeoutMs));
		return true;
	}

	/**
	 * Returns null or an empty string unchanged. Otherwise it returns the native result for the
	 * password and its length in chars, for example 8 for an 8-character password.
	 */
	public String encryptKey(String password) {
		if (!TextUtils.isEmpty(password)) {
			password = this.session.NativeGetEncCryptKey(password, password.length());
		}

		return password;
	}

	/**
	 * Passes the code straight to the native layer and reports true whatever happens there.
	 */
	public boolean netClose(int netCode) {
		this.session.NativeNetClose(netCode);
		return true;
	}

	/**
	 * Only type 3 is handled; any other type returns false without touching the native layer. The
	 * host and port come from AppConfig's server 3, which a successful getBSAddress reply stores.
	 */
	public boolean netConnect(int type) {
		// This local shadows the port field, so when no server 3 is stored the connect is
		// attempted with an empty host and port 0, not the field's 6001.
		byte port = 0;
		if (3 != type) {
			return false;
		} else {
			String sessionIp = "";
			ServerAddress serverAddress = AppConfig.getInstance().getServer(3);
			String sessionIp1 = serverAddress == null ? sessionIp : serverAddress.host;
			int port1 = serverAddress == null ? port : serverAddress.port;
			this.session.NativeNetConnect(sessionIp1, port1, type);
			return true;
		}
	}

	/**
	 * Queues the start task and returns 0 at once. handleResult calls it after a netConnect reply
	 * whose status and response code are both 0.
	 */
	public int startSession() {
		this.postTask(new SessionStartTask(this));
		return 0;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	/**
	 * Always returns 0, whatever the native call does.
	 */
	public int stopHeartBeat() {
		this.session.NativeStopHeartBeat();
		return 0;
	}

	/**
	 * Returns false only when ResultParser yields null. A result that handleResult holds back
	 * still returns true.
	 */
	@Override
	public boolean onRecvCallBack(int sessionId, int aa, String uid, int msgId, BaseResponse response) {
		// Relies on appContext having been set by init.
		PlatResult result = ResultParser.parse(appContext, sessionId, aa, uid, msgId, response);
		if (result == null) {
			return false;
		} else if (!this.handleResult(result, uid)) {
			return true;
		} else {
			// Listener notification is moved onto the main looper through mainHandler, after
			// handleResult has already updated state on the receiving thread.
			this.mainHandler.post(new EventDispatchTask(this, result, uid));
			return true;
		}
	}

	// Updates session state from the result; returns false when it must not be passed on to listeners.
	private boolean handleResult(PlatResult result, String uid) {
		// Any command not matched below is passed on.
		boolean code = true;
		AppGetBsAddressResult addressResult;
		LoginResult loginResult;
		NetConnectResult netConnectResult;
		switch (result.getPlatCmd()) {
			case netConnect:
				netConnectResult = (NetConnectResult) result;
				// Status 0 is passed on. The session is started only when its response code is
				// also 0.
				if (netConnectResult.getConnectStatus() == 0) {
					code = true;
					if (netConnectResult.getResponseCode() == 0) {
						// The native key is installed before the start task is queued, and only
						// when shouldEncrypt holds.
						if (this.shouldEncrypt()) {
							this.session.NativeSetKey(this.session.cryptKey, this.session.cryptKey.length());
						}

						this.startSession();
					}
				} else if (netConnectResult.getConnectStatus() != 1 && netConnectResult.getConnectStatus() == 2) {
					code = false;
				} else {
					code = true;
				}
				break;
			case login:
				loginResult = (LoginResult) result;
				// On success the ids are stored and DeviceConnection is notified. Login results
				// are passed on either way.
				if (result.getResponseCode() == 0) {
					this.sessionId = loginResult.getSessionId();
					this.areaId = loginResult.getAreaId();
					this.extraSessionId = loginResult.sessionIdEx;
					DeviceConnection.onLoginSuccess();
				} else {
					// On failure the stored credentials are cleared, while sessionId and areaId
					// keep their old values.
					this.account = null;
					this.password = null;
					this.clientId = null;
					this.extraSessionId = null;
				}
				break;
			case appGetBSAddress:
				addressResult = (AppGetBsAddressResult) result;
				if (result.getResponseCode() == 0) {
					// An empty or null key is skipped. Otherwise it goes to decCrypKey along with
					// its length.
					if (!TextUtils.isEmpty(addressResult.cryptKey)) {
						this.session.decCrypKey(addressResult.cryptKey, addressResult.cryptKey.length());
					}

					// These servers are what netConnect later looks up by index 3.
					AppConfig.getInstance().setServers(addressResult.getServerInfos());
				}
				break;
			default:
				code = true;
		}

		return code;
	}

	/**
	 * True only when the session already holds a non-empty cryptKey and the static
	 * encryptionEnabled flag is set.
	 */
	private boolean shouldEncrypt() {
		return !TextUtils.isEmpty(this.session.cryptKey) && AppConfig.encryptionEnabled;
	}

	/**
	 * Abstract Runnable base that holds a result and a tag. As a non-static inner class, each
	 * instance also references the enclosing manager.
	 */
	abstract class ResultTask implements Runnable {
		public PlatResult result;
		public String tag;

		public ResultTask(PlatResult result, String tag) {
			this.result = result;
			this.tag = tag;
		}
	}
}
