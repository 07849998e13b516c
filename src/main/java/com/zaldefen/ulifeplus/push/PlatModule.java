/*
 * Connects the app to the device platform and its account service. It keeps one shared module that
 * listens to both and turns their replies into local state: the login session, the device list,
 * push status, sensor names, sub-devices, pin states and firmware update info. After handling a
 * reply it passes the reply on to its registered callbacks, although a few cases return before
 * that step. Static fields hold the user name, the password, the mobile flag and the token set by
 * the latest login. The many wrapper methods read these fields, so a successful login should come
 * before them.
 */
package com.zaldefen.ulifeplus.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.obravia.platform.api.result.AppGetBsAddressResult;
import com.obravia.platform.api.result.AppGetSubDeviceListResult;
import com.obravia.platform.api.result.BindSmartDeviceResult;
import com.obravia.platform.api.result.GetDevPushStatusResult;
import com.obravia.platform.api.result.GetDevSensorListResult;
import com.obravia.platform.api.result.GetDeviceListResult;
import com.obravia.platform.api.result.GetPinPortStatusResult;
import com.obravia.platform.api.result.LoginResult;
import com.obravia.platform.api.result.NetConnectResult;
import com.obravia.platform.api.result.NotifyDeviceStatusResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryNewerVersionResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.cloud.request.AccountApi;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import app.platform.session.AppConfig;
import app.platform.session.AppContextHolder;
import app.platform.session.PlatformSessionManager;
import app.platform.session.constant.ServerType;
import app.platform.session.entity.DevSensor;
import app.platform.session.entity.DeviceEntity;
import app.platform.session.entity.DeviceStatusEntity;
import app.platform.session.entity.NewerVersionInfo;
import app.platform.session.entity.PinPortStatus;
import app.platform.session.entity.SceneCondition;
import app.platform.session.entity.SubDeviceEntity;
import app.platform.session.listener.PlatformEventListener;

import ulife.zaldefen.com.loglib.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Each reply, from either the session manager or the account API, enters through OnPlatformEvent.
 * It updates shared state first and then forwards the same result object to every listener in
 * callbacks.
 */
public class PlatModule implements PlatformEventListener {

    /**
     * The single instance for this object. Use {@link #getInstance} to get single instance.
     */
    protected static PlatModule instance;
    /**
     * Empty until a successful login reply for the current user name is received. Every account
     * request below sends this value.
     */
    private static String token = "";
    /**
     * The last token passed to registerPush, after null is turned into the empty string.
     * unregisterPush sends it so the platform can match the earlier registration.
     */
    private static String googleToken = "";
    /**
     * Set by loginAndSetup before the login request goes out, so that the login reply can be
     * matched against it. Wrappers that send userName use the most recent login attempt even
     * before it succeeds.
     */
    private static String userName;
    /**
     * Holds the encrypted form when the login or password change was made with encryption on, and
     * the plain text otherwise. It is copied into UserInfo.psw only after a successful reply.
     */
    private static String password;
    private static String mobileCn;
    /**
     * A concurrent queue, so a listener may add or remove callbacks while OnPlatformEvent is
     * iterating over them, without a ConcurrentModificationException.
     */
    protected ConcurrentLinkedQueue<PlatformEventListener> callbacks = new ConcurrentLinkedQueue<>();
    /**
     * True until the first successful matching login. It decides whether that login opens the
     * network connection or restarts an existing session.
     */
    static boolean firstLogin = true;
    public static int defaultType = ServerType.DEFAULT;
    private final int timeoutMs = 5000;
    /**
     * Bound to the main looper, so a runnable posted here runs on the UI thread no matter which
     * thread delivered the event.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned by getDevSensorList with the device id of the most recent request; used for a
     * sensor-list reply only when no pending request id is queued.
     */
    public static String prefsPrefix;
    /**
     * Device ids of sent sensor-list requests, in request order, so each reply is saved under its
     * own device id.
     */
    private final ConcurrentLinkedQueue<String> pendingSensorDevIds = new ConcurrentLinkedQueue<>();
    /**
     * True only when the most recent appGetBSAddress reply had response code 0. Any other code
     * sets it to false.
     */
    public static boolean bsAddressReady;

    /**
     * Gets module.
     */
    public static synchronized PlatModule getInstance() {
        // Creates the instance lazily. Because the method is synchronized, concurrent first calls
        // still build only one module and register only one listener.
        if (PlatModule.instance == null) {
            PlatModule.instance = new PlatModule();
        }

        Logger.debug("addCallback", "getModule, Module=" + instance);
        return PlatModule.instance;
    }

    /**
     * The constructor registers this module with both event sources. Without this step, login,
     * device list and account replies would never reach OnPlatformEvent.
     */
    private PlatModule() {
        PlatformSessionManager.getInstance().addListener(this);
        AccountApi.getInstance().addListener(this);
    }

    @Override
    public void OnPlatformEvent(PlatResult debug) {
        Logger.info("DEV_JNI", "PlatModule OnPlatformEvent = " + debug);
        PlatResult.PlatCmd cmd = debug.getPlatCmd();
        int code = debug.getResponseCode();
        // Most cases end with break, which falls through to the callback loop. A case that returns
        // skips that loop entirely.
        switch (cmd) {
            case netConnect:
                NetConnectResult netConnectResult = (NetConnectResult) debug;
                // Push is registered when either the connect status or the response code is 0. The
                // Firebase token is used only when Firebase push is enabled, and the empty string
                // is sent otherwise.
                if (netConnectResult.getConnectStatus() == 0 || netConnectResult.getResponseCode() == 0) {
                    String fcmToken = AppUtils.useFirebasePush() ? FirebaseInstanceId.getInstance().getToken() : "";
                    registerPush(fcmToken);
                }
                break;
            case appHeart:
                UserInfo heartUserInfo = UlifeplusApp.instance.userInfo;
                // log in again with the stored account, keeping the current device connections
                if (debug.getResponseCode() == -20002 && heartUserInfo != null) {
                    loginAndSetup(UserInfo.getUserName(), heartUserInfo.psw, true, heartUserInfo.mobileCN, false);
                }
                // Heartbeat replies are never forwarded to the callbacks.
                return;
            case modifyUserPassword:
                if (debug.getResponseCode() == 0) {
                    // The password was saved in the static field by modifyUserPassword before the
                    // request was sent. It becomes the user's password only once the platform
                    // answers with code 0.
                    UlifeplusApp.instance.userInfo.psw = PlatModule.password;
                }
                break;
            case login:
                if (debug.getResponseCode() == 0) {
                    // The server type in use is saved to preferences only if it is not empty.
                    String pushServerType = AppConfig.getInstance().getServerType();
                    if (!TextUtils.isEmpty(pushServerType)) {
                        SharedPrefs.putString(SharedPrefs.PrefKey.SERVER_TYPE, pushServerType);
                    }
                    Logger.debug("Logining", "serverType=" + pushServerType);
                    LoginResult result1 = (LoginResult) debug;
                    // A reply for a user name other than the one last sent through loginAndSetup
                    // is dropped, and the callbacks are not notified of it. This keeps a late
                    // answer to an earlier login from replacing the current user.
                    if (TextUtils.equals(result1.userName, PlatModule.userName)) {
                        // 初始化用户信息,并建立连接
                        UserInfo userInfo = new UserInfo();
                        userInfo.userName = PlatModule.userName;
                        userInfo.psw = PlatModule.password;
                        userInfo.mobileCN = PlatModule.mobileCn;

                        PlatModule.token = result1.token;
                        Logger.debug("login", "mToken=" + (TextUtils.isEmpty(PlatModule.token) ? "" : "***"));
                        UlifeplusApp.instance.userInfo = userInfo;

                        // On the first successful login, netConnect(3) is started, the logged-out
                        // flag is cleared, the server type is saved and PushModule is released. On
                        // any later login the existing heartbeat is stopped and the session is
                        // restarted.
                        if (firstLogin) {
                            PlatformSessionManager.getInstance().netConnect(3);
                            SharedPrefs.putBoolean(SharedPrefs.PrefKey.LOGGED_OUT, false);
                            SharedPrefs.putString(SharedPrefs.PrefKey.SERVER_TYPE, AppConfig.getInstance().getServerType());
                            PushModule.releaseInstance();
                        } else {
                            PlatformSessionManager.getInstance().stopHeartBeat();
                            PlatformSessionManager.getInstance().startSession();
                        }

                        firstLogin = false;
                    } else {
                        return;
                    }
                }
                break;
            case getDeviceList:
                // A device list that arrives after the user info has been cleared is ignored, and
                // the callbacks are not notified.
                if (UlifeplusApp.instance.userInfo == null) {
                    return;
                }
                if (code == 0) {

                    // The platform list is filtered, converted to Device objects and merged by
                    // DeviceManager. The remaining steps work on the merged list that syncDevices
                    // returns.
                    List<DeviceEntity> devices = ((GetDeviceListResult) debug).getDeviceEntityList();
                    AppUtils.filterUserDevices(devices);
                    List<Device> devs = AppUtils.toDevices(devices);

                    List<Device> newDevs = DeviceManager.getInstance().syncDevices(devs);

                    // 从平台取到设备后,就连接其状态是在线的设备
                    List<Device> devicesVersions = new ArrayList<>();
                    for (Device dv : newDevs) {
                        Logger.debug("Main", "--" + dv);
                        if (dv.isPlatDevOnline()) {
                            // Only devices the platform reports as online are reconnected, and
                            // they are reconnected with argument 0.
                            dv.getConnection().reconnect(0);
                        }
                        //记录设备名称与多分屏标记
                        SharedPrefs.putString(dv.deviceUid, dv.deviceName);
                        SharedPrefs.putBoolean(dv.deviceUid+"_isMultiSplit", dv.isMultiSplit);

                        if (!TextUtils.isEmpty(dv.deviceSfwVer)) {
                            devicesVersions.add(dv);
                        }
                    }
                    // After a device list arrives, push status is requested. The getDevPushStatus
                    // case below then applies it to these devices.
                    getDevPushStatus();

                    if (AppUtils.isUserTypeNine()) {
                        getSubDeviceList();
                    }

                    if (AppUtils.isUserTypeOne()) {
                        // For this user type, the uids of devices whose deviceType is 5 are
                        // collected and passed together to removeDevices in one call.
                        if (newDevs.size() > 0) {
                            List<String> delUids = new ArrayList<>();
                            for (int i = 0; i < newDevs.size(); i++) {
                                if (newDevs.get(i).deviceType == 5) {
                                    delUids.add(newDevs.get(i).deviceUid);
                                }
                            }
                            if (delUids.size() > 0) {
                                removeDevices(delUids.toArray(new String[delUids.size()]));
                            }

                        }
                    }
                    /**********获取各个桌面设备的版本信息***********/
                    if (AppUtils.isUserTypeOneOrSeventeen()) {

                        if (devicesVersions.size() > 0) {
                            for (Device t : devicesVersions) {
                                String[] versions;
                                try {
                                    if (t.isOwn) {
                                        versions = t.deviceSfwVer.split("\\.");
                                        queryNewerVersion(t.deviceUid, versions[0], versions[1], versions[3], versions[2], t.deviceHdwVer);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        }
                    }
                }
                break;
            case getDevSensorList:
                GetDevSensorListResult result2 = (GetDevSensorListResult) debug;
                // Replies are matched to requests in FIFO order: each reply takes the oldest
                // queued device id. If the queue is empty, the id from the most recent request is
                // used instead. When that id is null, the file name becomes "nulliot".
                String sensorDevId = pendingSensorDevIds.poll();
                if (sensorDevId == null) {
                    sensorDevId = prefsPrefix;
                }
                if (result2.getResponseCode() == 0) {
                    List<DevSensor> devSensorList = result2.devSensorList;
                    // File name is the requested device id plus "iot". For example, device "D1"
                    // with sensor "S5" writes "S5:type" and "S5:name" into "D1iot". A null list
                    // commits nothing new.
                    SharedPreferences preferences = UlifeplusApp.instance.getSharedPreferences(sensorDevId + "iot", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    int size = devSensorList == null ? 0 : devSensorList.size();
                    for (int i = 0; i < size; i++) {
                        DevSensor ds = devSensorList.get(i);
                        edit.putInt(ds.sensorId + ":type", ds.type);
                        edit.putString(ds.sensorId + ":name", ds.name);
                    }
                    // commit writes synchronously, so the sensor names are on disk before the
                    // callbacks below read them.
                    edit.commit();
                }
                break;
            case appGetSubDeviceList:
                if (code == 0) {
                    AppGetSubDeviceListResult getSubDeviceListResult = (AppGetSubDeviceListResult) debug;
                    Map<String, List<SubDeviceEntity>> devSubEntitis = getSubDeviceListResult.devSubEntitis;
                    // A null map ends the case through break, so the callbacks are still notified.
                    if (devSubEntitis == null) {
                        break;
                    }
                    Set<Map.Entry<String, List<SubDeviceEntity>>> entries = devSubEntitis.entrySet();
                    for (Map.Entry<String, List<SubDeviceEntity>> entry : entries) {
                        String deviceUid = entry.getKey();
                        // Sub-devices for a uid that DeviceManager does not know are dropped.
                        Device device = DeviceManager.getInstance().findDevice(deviceUid);
                        if (device != null) {
                            device.saveSubDeviceList(AppUtils.toSubDevices(entry.getValue()));

                            // Only multi-split devices with sub-devices have their sub-device
                            // names saved. The key is the uid, "_subDevChn=", the channel and
                            // "_subDevName". For example, uid "D1" with channel 2 gives
                            // "D1_subDevChn=2_subDevName".
                            if (device.isMultiSplit&&device.subDeviceListIsNotEmpty()) {
                                for (Device.SubDevice subDevice : device.subDevList) {
                                    SharedPrefs.putString(device.deviceUid+"_subDevChn="+subDevice.chnNum+"_subDevName", subDevice.subDevName);
                                }
                            }
                        }
                    }
                }
                break;
            case getDevPushStatus:
                if (code == 0) {
                    GetDevPushStatusResult getDevPushStatusResult = (GetDevPushStatusResult) debug;
                    Map<String, Boolean> devPushStatus = getDevPushStatusResult.getDevPushStatus();
                    if (devPushStatus != null && devPushStatus.size() > 0) {
                        List<Device> devices = DeviceManager.getInstance().getDevices();

                        for (Device dev : devices) {
                            // Devices missing from the map keep their current push flag. Only uids
                            // the platform listed are changed.
                            Boolean enable = devPushStatus.get(dev.deviceUid);
                            if (enable != null) {
                                dev.setPushMsgOpen(enable);
                            }
                        }
                    }
                }
                break;

            case NotifyDeviceStatus:
                NotifyDeviceStatusResult notifyDeviceStatusResult = (NotifyDeviceStatusResult) debug;
                List<DeviceStatusEntity> deviceStatusList = notifyDeviceStatusResult.getDeviceStatusList();
                List<Device> devices = DeviceManager.getInstance().getDevices();
                // With no known devices the status loop is skipped, but break still lets the
                // callbacks see the notification.
                if(devices.size() == 0) break;
                int deviceStatusListSize = deviceStatusList == null ? 0 : deviceStatusList.size();
                for (int i = 0; i < deviceStatusListSize; i++) {
                    DeviceStatusEntity entity = deviceStatusList.get(i);
                    // Each status entry updates the first device with a matching uid. A device is
                    // marked online only when the status is 1, and it is reconnected right after
                    // being marked online.
                    for (Device device : devices) {
                        if (!TextUtils.equals(device.deviceUid, entity.deviceUid)) {
                            continue;
                        }
                        device.updateSubDeviceStatus(entity.subDeviceStatus);//更新子设备状态
                        device.setPlatDevOnline(entity.status == 1);
                        if (device.isPlatDevOnline()) {
                            device.getConnection().reconnect(0);
                        }

                        break;
                    }

                }
                break;
            case appGetBSAddress:
                AppGetBsAddressResult bsResult = (AppGetBsAddressResult) debug;
                // Equivalent to checking that the response code equals 0.
                bsAddressReady = !(bsResult.getResponseCode() != 0);

                boolean b1 = bsAddressReady;
                break;
            case checkDeviceRegister:
                // The result is handed to PlatResultDispatcher with this module and posted on the
                // main thread 500 ms later. The return below skips the immediate callback loop.
                mainHandler.postDelayed(new PlatResultDispatcher(this, debug), 500L);
                return;

            case getPinPortStatus:
                if (code == 0) {

                    GetPinPortStatusResult statusResult = (GetPinPortStatusResult) debug;
                    // The null check sits inside the loop condition, so a null list ends the loop
                    // at once.
                    for (int i = 0; statusResult.pinPortStatusList != null && i < statusResult.pinPortStatusList.size(); i++) {
                        PinPortStatus pinPortStatus = statusResult.pinPortStatusList.get(i);
                        Device dev = DeviceManager.getInstance().findDevice(pinPortStatus.deviceUid);
                        if (dev != null) {
                            // The pin map is created on first use. Each reported pin overwrites
                            // any earlier value stored for that pin.
                            if (dev.pinPortStatusMap == null) {
                                dev.pinPortStatusMap = new HashMap<>();
                            }
                            dev.pinPortStatusMap.put(pinPortStatus.pin, pinPortStatus.value);
                        }
                    }
                }
                break;
            case queryNewerVersion:
                if (code == 0) {
                    NewerVersionInfo queryVersionInfo = ((QueryNewerVersionResult) debug).getQueryVersionInfo();
                    Device device = DeviceManager.getInstance().findDevice(queryVersionInfo.deviceId);
                    // An update reply for an unknown device returns early, so the callbacks are
                    // not notified of it.
                    if (device == null)
                        return;
                    device.hasDevNewUpdate = queryVersionInfo.hasNewVersion;
                    // Version info is kept only when a newer version exists. Otherwise it is
                    // cleared to null.
                    device.versionInfo = (device.hasDevNewUpdate ? queryVersionInfo : null);
                }
                break;
            default:
                break;
        }

        // Each registered callback receives the same result object, on the thread that delivered
        // the event.
        for (PlatformEventListener callback : callbacks) {
            callback.OnPlatformEvent(debug);
        }

    }

    /**
     * Duplicates are rejected with an equals check, so a listener added twice is still notified
     * only once per event.
     */
    public void addCallback(PlatformEventListener callback) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
        Logger.debug("addCallback", "addCallback::" + callback + "::" + callbacks);
    }

    public void removeCallback(PlatformEventListener callback) {
        Logger.debug("addCallback", "removeCallback::" + callback + "::" + callbacks);
        this.callbacks.remove(callback);
    }

    public boolean getVerifyCode(int type, String version, int verNum, String extra) {
        int clientType = UlifeplusApp.clientType;
        // The client type comes from UlifeplusApp and is passed along with the caller's arguments.
        // The last argument is null.
        return PlatformSessionManager.getInstance().getVerifyCode(type, version, verNum, clientType, extra, null);
    }

    public boolean register(int type, String first, String second, String third, String fourth, String fifth, String sixth, boolean encrypt) {
        int clientType = UlifeplusApp.clientType;
        // The caller's fifth and sixth strings are sent after an empty string that sits in the
        // fifth argument slot of regist.
        return PlatformSessionManager.getInstance().regist(clientType, type, first, second, third, fourth, "", fifth, sixth, encrypt);
    }

    public boolean modifyPasswordByVerify(int type, String first, String second, String third, boolean encrypt) {
        return PlatformSessionManager.getInstance().modifyPasswordByVerify(type, first, second, third, encrypt);
    }

    public boolean addSceneTask(String userName, String sceneTaskName, String sceneTaskDesc, int sceneTaskExeDate, List<SceneCondition> sceneConditions, List<SceneCondition> sceneActions){
        return PlatformSessionManager.getInstance().addSceneTask(userName, sceneTaskName, sceneTaskDesc, sceneTaskExeDate, sceneConditions, sceneActions);
    }

    public boolean modifySceneTask(String first, String second, int firstValue, String third, int secondValue){
        return PlatformSessionManager.getInstance().modifySceneTask(first, second, firstValue, third, secondValue);
    }

    /**
     * @param userName
     * @param sceneTaskName
     * @param sceneTaskEnable
     * @return
     */
    public boolean deleteSceneTask(String userName, String sceneTaskName, int sceneTaskEnable){
        return PlatformSessionManager.getInstance().deleteSceneTask(userName, sceneTaskName, sceneTaskEnable);
    }

    /**
     * @param userName
     * @param condition
     * @return
     */
    public boolean getSceneTaskList(String userName, String condition){
        return PlatformSessionManager.getInstance().getSceneTaskList(userName, condition);
    }

    /**
     * @param sceneTaskExeDate
     * @return
     */
    public boolean getSceneIfExeList(int sceneTaskExeDate){
        return PlatformSessionManager.getInstance().getSceneIfExeList(sceneTaskExeDate);
    }

    /**
     * @param user
     * @param pasw
     * @return
     */
    public boolean modifyUserPassword(String user, String pasw,boolean flag) {
        // The session user comes from UserInfo, while the new password is stored statically
        // beforehand so the modifyUserPassword reply case can apply it. The password is stored
        // encrypted only when flag is true, but the request itself is sent with the raw pasw and
        // the flag.
        String userName = UserInfo.getUserName();
        PlatModule.password = flag? encryptPassword(pasw):pasw;
        return PlatformSessionManager.getInstance().modifyUserPassword(userName,user, pasw,flag);

    }

    /**
     * Used by the asynchronous helpers below. onStart runs on the caller's thread before the work
     * is scheduled.
     */
    public interface Callback {
        void onStart();

        void complete();
    }

    /**
     * @param userName
     * @param tabName
     * @return
     */
    public boolean setDeviceOption(String userName, int tabName) {
        return PlatformSessionManager.getInstance().deleteFace(userName, tabName);
    }

    public boolean addDeviceSensor(String first, String second, int type, int state, String third, String port) {
        return PlatformSessionManager.getInstance().addDeviceSensor(first, second, type, state, third, port);
    }

    /**
     * 修改设备传感器信息
     *
     * @return
     */
    public boolean modifyDevSensorInfo(String timezone, String language, int scene, String devSensorIds) {
        return PlatformSessionManager.getInstance().modifyDevSensorInfo(timezone, language, scene, devSensorIds);
    }

    /**
     * @param sensorId
     * @param portCond
     * @return
     */
    public boolean deleteDeviceSensor(String sensorId, String portCond) {
        return PlatformSessionManager.getInstance().deleteDeviceSensor(sensorId, portCond);
    }

    /**
     * 获取设备传感器设置信息
     *
     * @return
     */
    public boolean getDevSensorList(String deviceId) {
        // deviceId is recorded as prefsPrefix and queued before the request is sent.
        prefsPrefix = deviceId;
        pendingSensorDevIds.add(String.valueOf(deviceId));
        boolean sent = PlatformSessionManager.getInstance().getDevSensorList(deviceId);
        // If the request could not be sent, its queued id is removed so that the next reply is not
        // matched to it. Because the ids are equal strings, it does not matter which matching
        // entry is removed.
        if (!sent) {
            pendingSensorDevIds.remove(String.valueOf(deviceId));
        }
        return sent;
    }

    public boolean queryNewerVersion(String deviceUid, String first, String second, String third, String fourth, String hardwareVersion) {
        // Receives the version parts already reordered by the device-list handler. The result
        // arrives later through the queryNewerVersion case.
        return PlatformSessionManager.getInstance().queryNewerVersionUPS(deviceUid, first, second, third, fourth, hardwareVersion);
    }

    /**
     * @param userName
     * @return
     */
    public boolean getShareUserList(String userName) {
        return PlatformSessionManager.getInstance().getShareUserList(userName);
    }

    public boolean setUserFlag(String userName, String token, boolean udtFlag) {
        return PlatformSessionManager.getInstance().unbindSharedSmartDevice(userName, token, udtFlag);
    }

    public boolean getSubDeviceList() {
        // Uses the user name from the latest login attempt, not UserInfo.getUserName().
        return PlatformSessionManager.getInstance().getSubDeviceList(PlatModule.userName);
    }

    public boolean getAllDevicesSetMenuInfo(List<Device> list) {
        // Like the other AccountApi wrappers, this sends the static token and user name, so it
        // needs a successful login first. Before that, the token is the empty string.
        return AccountApi.getInstance().sendOperationRequest(list, token, userName);
    }

    public boolean registDevice(String userName, String deviceId, boolean isOpen, String samsung, int androidFlag) {
        // The result of requestBindSmartDevice is discarded, so this method always returns true.
        PlatformSessionManager.getInstance().requestBindSmartDevice(userName, deviceId, isOpen, samsung, androidFlag, "", "","");
        return true;
    }

    public boolean bindSmartDevice(String deviceId, boolean isOpen, String sansung, int androidFlag) {
        String userName1 = UserInfo.getUserName();
        return PlatformSessionManager.getInstance().bindSmartDevice(userName1, deviceId, isOpen, sansung, androidFlag, "", "", "");
    }

    /** Binds and waits for the platform's answer (called off the main thread). */
    public BindSmartDeviceResult bindDevice(String deviceId, boolean isOpen, String sansung, int androidFlag) {
        return PlatformSessionManager.getInstance().bindSmartDeviceSync(UserInfo.getUserName(), deviceId, isOpen, sansung, androidFlag, "", "", "");
    }

    public boolean connectDevice(String userName, String password, String mobileCN, boolean flag) {
        // Starts a full login that disconnects and clears the current devices, because keepDevice
        // is false. The flag argument chooses password encryption.
        return loginAndSetup(userName, password, false, mobileCN, flag);
    }

    public boolean connectAsync(final Context context, final boolean keepDevice, final Callback callback) {

        if (callback != null) {
            callback.onStart();
        }

        Observable.create(new LogoutSubscriber(this, keepDevice))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutObserver(this, callback, keepDevice, context));

        return true;
    }

    public boolean setUserOption(String userName, boolean udt) {
        // Passes the current session user first and this method's userName parameter as the token
        // argument of setUserFlag.
        return setUserFlag(UserInfo.getUserName(), userName, udt);
    }

    /**
     * Registers the push token again off the main thread; the callback hears of the start and the end.
     */
    public boolean completeTokenRegAsyn(final Context context, final boolean force, final Callback callback) {
        if (callback != null) {
            callback.onStart();
        }
        // registerPush runs on an io thread, and callback.complete is posted to the main thread
        // after it returns. The method itself returns true at once.
        Observable.fromCallable(() -> registerPush(AppUtils.useFirebasePush()
                ? FirebaseInstanceId.getInstance().getToken() : ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    if (callback != null) {
                        callback.complete();
                    }
                });
        return true;
    }

    /**
     * 注册推送
     *
     * @param token 注册码,即谷歌推送生成的注册码
     */
    public boolean registerPush(String token) {

        Logger.debug("registPush", "googleToken=" + (TextUtils.isEmpty(token) ? "" : "***"));
        // A null token is turned into the empty string, so googleToken and the request always get
        // a non-null value.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        googleToken = token;

        String uuid = AppUtils.getDeviceUniqueId(AppContextHolder.getContext());
        Logger.debug("registPush", "uuid=" + uuid);
        String packageName = AppContextHolder.getContext().getPackageName();

        // Registration uses the user name from the latest login attempt, the device's unique id
        // and the app's package name.
        return PlatformSessionManager.getInstance().registPush(userName, "0", "chinese", "chinese", token, uuid, packageName);
    }

    /**
     * 删除推送
     */
    public boolean unregisterPush() {
        String uuid = AppUtils.getDeviceUniqueId(AppContextHolder.getContext());
        String packageName = AppContextHolder.getContext().getPackageName();
        // Sends the token saved by the last registerPush call, so unregistering right after a
        // registration removes that same token.
        return PlatformSessionManager.getInstance().unRegistPush(userName, googleToken, packageName, uuid);
    }

    /**
     * 获取推送状态
     */
    public boolean getDevPushStatus() {
        String uuid = AppUtils.getDeviceUniqueId(AppContextHolder.getContext());
        String packageName = AppContextHolder.getContext().getPackageName();
        // The device unique id is passed in two argument positions, and the reply is handled by
        // the getDevPushStatus case.
        return PlatformSessionManager.getInstance().getDevPushStatus(userName, uuid, uuid, packageName);
    }

    public boolean getBsAddress() {
        String deviceUniqueId = AppUtils.getDeviceUniqueId(AppContextHolder.getContext());
        return PlatformSessionManager.getInstance().getBSAddress(deviceUniqueId, "");
    }

    /**
     * 设置设备推送状态
     *
     * @param devUids
     * @param status
     * @return
     */
    public boolean updateDevices(String[] devUids, boolean status[]) {
        String uuid = AppUtils.getDeviceUniqueId(AppContextHolder.getContext());
        String packageName = AppContextHolder.getContext().getPackageName();
        return PlatformSessionManager.getInstance().setDevPushStatus(userName, uuid, uuid, packageName, devUids, status);
    }

    public boolean syncAccount() {
        return AccountApi.getInstance().syncAccount(token, userName);
    }

    public boolean setUserLevel(String level) {
        return AccountApi.getInstance().setUserLevel(level, token, userName);
    }

    public boolean queryDeviceNetOnline(String birth) {
        return PlatformSessionManager.getInstance().queryDeviceNetOnline(birth);
    }

    public boolean sendUserRequest(String phone, boolean flag, String user, int second) {
        // Forwards to registDevice with the current session user, so this method also always
        // returns true.
        registDevice(UserInfo.getUserName(), phone, flag, user, second);
        return true;
    }

    public boolean getAliOrderInfo(String flag) {
        return AccountApi.getInstance().setDeviceFlag(flag, token);
    }

    public boolean getCloudCurrentService(String plt) {
        return AccountApi.getInstance().setPlatformOption(plt, token, userName);
    }

    public boolean setExtra(String extra) {
        return AccountApi.getInstance().setExtra(extra, token, userName);
    }

    public boolean getSubDevListRecord(String contact) {
        return PlatformSessionManager.getInstance().getSubDevListRecord(userName, contact);
    }

    public boolean setPlatformPair(String srv, String type) {
        return PlatformSessionManager.getInstance().modifyDeviceAttr(srv, type, "", "");
    }

    public boolean getCloudOssInfo(String ids, int type) {
        return AccountApi.getInstance().setDeviceIntOption(ids, token, userName, type);
    }

    public boolean modifySubDeviceName(String dev, int key, String value) {
        return PlatformSessionManager.getInstance().modifySubDeviceName(dev, key, value);
    }

    public boolean updateDeviceName(String deviceUid, String type) {
        return AccountApi.getInstance().updateDeviceName(deviceUid, token, type);
    }

    public boolean updateDevice(String uid, String type) {
        return PlatformSessionManager.getInstance().checkAppVersion(uid, type);
    }

    public boolean setSecureOption(String var) {
        return AccountApi.getInstance().setSecureOption(var, token, userName);
    }

    public boolean setUserStatus(String times) {
        return AccountApi.getInstance().setTimes(times, token, userName);
    }

    public boolean sendTripleRequest(String dev, String account, String pair) {

        return AccountApi.getInstance().sendTripleRequest(dev, account, pair, token);
    }

    public boolean sendPairRequest(String dev, String string) {
        return AccountApi.getInstance().sendPairRequest(dev, token, userName, string);
    }

    public boolean getCloudSetMenuInfo(String account, int count) {
        return AccountApi.getInstance().sendIntRequest(account, token, userName, count);
    }

    public boolean sendStringRequest(String key, String value1, String value2) {
        return AccountApi.getInstance().sendStringRequest(key, value1, value2, token, userName);
    }

    public boolean sendPairAccount(String account, String pair) {
        return AccountApi.getInstance().sendPairAccount(account, pair, token, userName);
    }

    public boolean sendTokenRequest(String key, String plt, String password, String string) {
        return AccountApi.getInstance().sendTokenRequest(key, plt, password, string, token, userName);
    }

    public boolean getCloudAlarmVideoListByTime(String account, long begin, long end, int platform) {
        return AccountApi.getInstance().sendBoundedRequest(account, begin, end, token, userName, platform);
    }

    public boolean getAllCloudAlarmVideoList(String account, long begin, long end, int platform) {
        return AccountApi.getInstance().sendRangeRequest(account, begin, end, token, userName, platform);
    }

    public boolean shareSmartDevice(String start, String end, String type, int time) {
        // The share result is discarded, and the method always returns true.
        PlatformSessionManager.getInstance().shareSmartDevice(start, end, false, type, time, "", "","");
        return true;
    }

    public boolean checkDeviceRegister(String ids) {
        // The reply is not forwarded immediately. The checkDeviceRegister case posts it to the
        // main handler after 500 ms.
        return PlatformSessionManager.getInstance().checkDeviceRegister(ids, userName);
    }

    public boolean removeDevices(String... deviceUids) {
        return PlatformSessionManager.getInstance().getPinPortStatus(deviceUids);
    }

    public boolean forceUnbindDevice(String deviceUid) {
        return PlatformSessionManager.getInstance().forceUnbindDevice(deviceUid);
    }

    public PlatResult queryDeviceStatus(String deviceUid) {
        return PlatformSessionManager.getInstance().queryDeviceNetOnlineSync(deviceUid);
    }

    public PlatResult forceUnbindDev(String deviceUid) {
        return PlatformSessionManager.getInstance().forceUnbindDeviceSync(deviceUid);
    }

    public boolean getUserForceDev() {
        return PlatformSessionManager.getInstance().getUserForceDev(userName);
    }

    /**
     * A call whose end argument is an int resolves to this overload and is sent through
     * sendTimedRequest. A long end resolves to the next overload and is sent through
     * sendTimedRangeRequest.
     */
    public boolean getCloudStreamUrlList(String deviceUid, int channel, long begin, int end, int forbiddenStatus) {
        return AccountApi.getInstance().sendTimedRequest(deviceUid, channel, begin, end, token, userName, forbiddenStatus);
    }

    public boolean getCloudStreamUrlList(String deviceUid, int channel, long begin, long end, int forbiddenStatus) {
        return AccountApi.getInstance().sendTimedRangeRequest(deviceUid, channel, begin, end, token, userName, forbiddenStatus);
    }

    /**
     * The face event screen's request for the file store credentials its clips are fetched with
     * (its reply handler and retry are those of getCloudOssInfo).
     */
    public boolean getCloudStreamUrlList(String deviceUid, int seq) {
        return getCloudOssInfo(deviceUid, seq);
    }

    public boolean getFaceAllCloudAlarmVideoList(String deviceUid, String begin, String end, long from, long to, int forbiddenStatus) {
        return AccountApi.getInstance().sendLongRequest(deviceUid, begin, end, from, to, token, userName, forbiddenStatus);
    }

    public boolean setAccountStatus(String status) {
        return AccountApi.getInstance().setAccountStatus(status, token, userName);
    }

    public boolean transferCloudService(String pair, String option) {
        return AccountApi.getInstance().setUserPair(pair, option, token, userName);
    }

    public boolean updateDeviceField(String itemId, String fieldName, String value) {
        return AccountApi.getInstance().setUserStatus(itemId, fieldName, value, userName, token);
    }

    public boolean setLocalOption(String orther) {

        return AccountApi.getInstance().setSteps(orther, token, userName);
    }

    public boolean unbindSharedSmartDevice(String type, String accountType) {
        return PlatformSessionManager.getInstance().unbindSmartDevice(type, accountType, false);
    }

    private boolean loginAndSetup(String userName, String password, boolean keepDevice, String mobileCN, boolean encrypt) {
        // A login without keepDevice disconnects every device connection, empties DeviceManager
        // and releases PushModule before sending the request. This way, devices from the earlier
        // account are not kept.
        if (!keepDevice) {
            for (Device dev : DeviceManager.getInstance().getDevices()) {
                dev.getConnection().disconnect();
            }

            DeviceManager.getInstance().clear();
            PushModule.releaseInstance();
        }

        // These statics must be set before login is called, because the login reply case compares
        // result1.userName with PlatModule.userName and copies the other fields from them.
        PlatModule.userName = userName;
        PlatModule.password = encrypt ? encryptPassword(password) : password;
        PlatModule.mobileCn = mobileCN;
        // Sends the raw password with the encrypt flag. The static copy holds whichever form is
        // stored later as UserInfo.psw.
        return PlatformSessionManager.getInstance().login(userName, password, mobileCN, encrypt);
    }

    public static String encryptPassword(String password) {

        // Delegates to the session manager's encryptKey. loginAndSetup and modifyUserPassword call
        // it only when encryption is requested.
        return PlatformSessionManager.getInstance().encryptKey(password);
    }

    public boolean fetchDeviceList() {
        Logger.debug("push_msg", "getDeviceList::" + UlifeplusApp.instance + "::" + UlifeplusApp.instance.userInfo);

        // Returns false without sending a request when there is no logged-in user info. A
        // successful send is answered through the getDeviceList case.
        if (UlifeplusApp.instance == null || UlifeplusApp.instance.userInfo == null) {
            Logger.debug("push_msg", "getDeviceList::11111");
            return false;
        }

        String userName = UserInfo.getUserName();
        // Requests the list for the UserInfo user name, and the reply is handled by the
        // getDeviceList case.
        return PlatformSessionManager.getInstance().getDeviceList(userName);
    }
}
