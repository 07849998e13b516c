/*
 * Wraps one native device session: app requests become queued command objects, and native
 * callbacks come back as results for listeners. Callers run init once, which sets the static
 * timeouts, the shared connection pool and the network receiver; after that they build one
 * connection per device, and each connection adds itself to the pool. Most operations check
 * isConnected, which reads the session's connectStatus. When offline they report a failure event
 * through onEventCallback at once; otherwise they submit a command. Native events arrive in
 * onEventCallback, are built by ResultFactory and dispatched. Stream bytes arrive in
 * onStreamCallback and are copied out to each live stream listener. Listeners are held by weak
 * references and pruned once cleared.
 */
package app.device.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.google.gson.Gson;
import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetAlarmResult;
import com.obravia.platform.device.result.SetLocalStoreCfgResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.platform.session.AppConfig;
import app.device.session.base.PlatformSession;
import app.sdk.session.device.alarm.AlarmInfo;
import app.device.session.bean.StreamData;
import app.device.session.listener.EventListener;
import app.device.session.listener.StreamListener;
import app.device.session.result.factory.ResultFactory;
import app.device.session.type.ConnType;
import app.device.session.util.DevLog;
import app.device.session.util.FileLogger;
import app.device.session.util.NetworkUtil;

public abstract class DeviceConnection extends PlatformSession implements DevSession.OnEventCallback,
        DevSession.OnStreamCallback {
    /**
     * Sentinel channel value shared by all connections.
     */
    protected static int unsetChannel = -1;
    /**
     * Set from init's connectTimeoutSec argument and shared by every connection.
     */
    protected static int connectTimeout;
    protected static int streamTimeout;
    /**
     * One receiver for the whole process, registered in init for Wi-Fi network state and
     * connectivity changes.
     */
    static BroadcastReceiver networkReceiver = new NetworkStateReceiver();
    /**
     * Holds every live connection: the constructor adds it and disconnect removes it. The pool is
     * created only in init, so init must run before the first constructor.
     */
    protected static ConcurrentLinkedQueue<DeviceConnection> connectionPool;
    protected static Context appContext;
    private static int logLevel;
    private static int transportProtocol;
    private static boolean serverAddrEnabled;
    protected final int timeoutMs = 2000;
    String logTag = "DEV_CONN";
    /**
     * Set by disconnect and never reset; once true, connect returns without doing anything.
     */
    protected boolean closed;
    /**
     * Lets connect submit only one ConnectCmd at a time; connect skips while it is true.
     */
    protected volatile boolean isConnecting;
    protected boolean isPushEnabled = true;
    protected boolean isTalkAllowed = true;
    protected int maxConnRetry = 10;
    /**
     * Remaining connect retries. A non-retry connect refills it to maxConnRetry, and so does
     * connect when it finds the session already up; disconnect zeroes it.
     */
    protected int connRetryCount = maxConnRetry;
    final int defaultStartVideoRetry = 5;
    /**
     * Attempts left for the StartVideoCmd loop. startVideo refills it to 5, and stopStream and
     * disconnect zero it so a running loop stops after its current attempt. onEventCallback also
     * reads it to hold back startVideo failures.
     */
    int startVideoRetry = defaultStartVideoRetry;
    /**
     * Weak references, so a listener that is no longer reachable elsewhere drops out without
     * explicit removal.
     */
    protected ConcurrentLinkedQueue<WeakReference<EventListener>> eventListeners = new ConcurrentLinkedQueue<>();
    protected ConcurrentLinkedQueue<WeakReference<StreamListener>> streamListeners = new ConcurrentLinkedQueue<>();
    protected DevSession session;
    protected String userName;
    protected String password;

    public DeviceConnection(String devId, String userName, String password,
                            ConnType connType, boolean isPushEnabled) {
        // The session calls back into this object for both events and stream data.
        this.session = new DevSession(devId, this, this);
        // connectionPool is null until init runs, so constructing a connection before init fails
        // here.
        connectionPool.add(this);
        // Appending the device id gives each connection its own log tag.
        this.logTag += devId;
        this.connType = connType;
        this.devId = devId;
        this.userName = userName;
        this.password = password;
        this.isPushEnabled = isPushEnabled;
    }

    /**
     * Process-wide setup. Calling it again replaces the pool with a new empty queue, which drops
     * any connections already listed.
     */
    public static void init(Context context, int connectTimeoutSec, int transportType, int streamTimeoutSec,
                            int logLevel, boolean serverAddrEnabled, int lanPorts) {
        appContext = context;
        DeviceConnection.connectTimeout = connectTimeoutSec;
        DeviceConnection.streamTimeout = streamTimeoutSec;
        DeviceConnection.logLevel = logLevel;
        DeviceConnection.serverAddrEnabled = serverAddrEnabled;
        DeviceConnection.transportProtocol = transportType;
        connectionPool = new ConcurrentLinkedQueue<>();
        // The file logger is created only when DevLog logging is enabled.
        if (DevLog.enabled) {
            PlatformSession.fileLogger = new FileLogger(logLevel);
        }
        // The native layer is initialized here, before any DevSession is built by a constructor.
        DevSession.NativeInit(lanPorts);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Compares by identity, so a listener already held is ignored and a null listener is never
     * added. Calling startVideo twice with the same listener therefore keeps one entry.
     */
    private void addStreamListener(StreamListener listener) {
        boolean isExist = false;
        for (WeakReference<StreamListener> weakListener : streamListeners) {
            StreamListener streamListener = weakListener.get();
            if (streamListener == listener) {
                isExist = true;
                break;
            }
        }
        if (!isExist && null != listener) {
            streamListeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Always returns true; whether an attempt really started shows up later as events, not in the
     * return value.
     */
    private synchronized boolean connect(int seq, boolean isRetry) {
        if (closed) {
            return true;
        }
        // With server addresses disabled, the P2P, TCP and P2P_TCP types never start a connect
        // from here.
        if (!serverAddrEnabled) {
            if (connType == ConnType.TYPE_P2P || connType == ConnType.TYPE_TCP || connType == ConnType.TYPE_P2P_TCP) {
                return true;
            }
        }
        // A fresh connect request restores the full retry budget, while a retry keeps counting
        // down what is left.
        if (!isRetry) {
            connRetryCount = maxConnRetry;
        }
        DevLog.log(logTag, "connect-1::START CONN::" + devId + ",isConnecting=" + isConnecting
                + ",connRetry=" + connRetryCount + ",isRetry=" + isRetry+",isPlatDevOnline="+platDevOnline);
        // Skips when another attempt is in flight or the platform reports the device offline.
        if (!isConnecting && platDevOnline) {
            DevLog.log(logTag, "connect-2::" + devId + ",isConnecting=" + isConnecting
                    + ",connRetry=" + connRetryCount);
            // Already connected: nothing is submitted and the retry budget is reset.
            if (isConnected()) {
                connRetryCount = maxConnRetry;
                DevLog.log(logTag, "connect-3 conn success" + "::" + devId + ",isConnecting=" + isConnecting);
                return true;
            }
            // Set before submitting, so later connect calls skip until the flag is cleared again.
            isConnecting = true;
            DevLog.log(logTag, "connect-2-1::" + devId + ",isConnecting=" + isConnecting);
            ConnectCmd connectCmd = new ConnectCmd(this,
                    DevResult.DevCmd.connect, this.connType, isRetry);
            this.submit(connectCmd);

        }
        return true;
    }

    /**
     * Acts only when init enabled server addresses. It picks a relay address string from the
     * transport protocol name in AppConfig, using a default for any name not listed. The string
     * and the protocol type from init then go to the native layer.
     */
    public static void setTransportServer() {

        if (serverAddrEnabled) {
            DevLog.log("DEV_JNI", "TransportProtype:" + AppConfig.getInstance().getTransportProtocol());

            // One entry can hold several semicolon-separated host:port pairs.
            String addrs = ("CN_URL".equals(AppConfig.getInstance().getTransportProtocol()) ? "203.0.113.10:6001" : ("EN_URL".equals(AppConfig.getInstance().getTransportProtocol()) ?
                    "203.0.113.20:6001" : ("TEST_URL_NET_CN".equals(AppConfig.getInstance().getTransportProtocol()) ? "203.0.113.10:6001" :
                            ("HEMU_URL".equals(AppConfig.getInstance().getTransportProtocol()) ? "203.0.113.30:6001" : (
                                    "TRAGA_URL".equals(AppConfig.getInstance().getTransportProtocol()) ? "relay-a.example:6001;203.0.113.40:6001;relay-b.example:6001" : "203.0.113.50:6001"
                            )))));
            PlatformSession.log("", "CurServer=" + AppConfig.getInstance().getTransportProtocol() + ",addrs=" + addrs);
            DevSession.NativeSetTransportProType(transportProtocol, addrs);
        }
    }

    @Override
    public boolean stopLocalStore(int streamChn) {
        StopLocalStoreCmd cmd = new StopLocalStoreCmd(this,
                DevResult.DevCmd.setLocalStoreStop, streamChn);
        this.submit(cmd);
        return true;
    }

    /**
     * Only flips the flag; no native call is made.
     */
    @Override
    public boolean pauseTalk(int chnId) {
        this.isTalkAllowed = false;
        return true;
    }

    @Override
    public boolean startTalk(int zero) {
        // When offline, event type 9 with code -1 goes through the normal callback path instead of
        // a queued command, and the method still returns true.
        if (!this.isConnected()) {
            onEventCallback(0,
                    9,
                    -1,
                    this.connType.getValue(), null);
            return true;
        }
        StartTalkCmd cmd = new StartTalkCmd(this,
                DevResult.DevCmd.startTalk, this.connType, zero);
        this.submit(cmd);
        return true;
    }

    @Override
    public boolean resumeTalk(int chnId) {
        this.isTalkAllowed = true;
        return true;
    }

    @Override
    public boolean stopTalk(int chnId) {
        StopTalkCmd cmd = new StopTalkCmd(this,
                DevResult.DevCmd.stopTalk, chnId);
        this.submit(cmd);
        return true;
    }

    /**
     * If the new type differs from the stored one, the connection leaves the connected state,
     * listeners get a ConnectResult of type 11, and a reconnect starts. A null or unchanged type
     * only reaches the superclass.
     */
    @Override
    public void setConnType(ConnType connType) {
        super.setConnType(connType);
        DevLog.log(logTag, "connect-setConnType,type1="+connType+":type2="+this.connType);
        if (null != connType && connType != this.connType) {
            this.connType = connType; // 更新成最新的连接类型
            // Any value other than 0 makes isConnected false, so commands issued before the
            // reconnect finishes take their offline branches.
            this.session.connectStatus = 11;
            for (WeakReference<EventListener> weakListener : eventListeners) {
                EventListener eventListener = weakListener.get();
                if (null != eventListener) {
                    eventListener.onDevEvent(this.devId,
                            new ConnectResult(0,
                                    11,
                                    -1,
                                    this.connType.getValue(), null));
                }
            }
            // reconnect calls connect with isRetry false, so the full retry budget applies.
            reconnect(0);
        }
    }

    /**
     * Also prunes entries whose listener has been collected. Removing while iterating is allowed
     * by ConcurrentLinkedQueue's weakly consistent iterator.
     */
    @Override
    public void removeStreamListener(StreamListener listener) {
        for (WeakReference<StreamListener> weakListener : this.streamListeners) {
            StreamListener streamListener = weakListener.get();
            if (listener == streamListener || streamListener == null) {
                this.streamListeners.remove(weakListener);
            }
        }
    }

    /**
     * Follows the same identity and null rules as addStreamListener.
     */
    @Override
    public void addEventListener(EventListener listener) {
        boolean isExist = false;
        for (WeakReference<EventListener> weakListener : eventListeners) {
            EventListener eventListener = weakListener.get();
            if (listener == eventListener) {
                isExist = true;
                break;
            }
        }
        if (!isExist && null != listener) {
            this.eventListeners.add(new WeakReference<>(listener));
        }
    }

    @Override
    public boolean sendLocalStoreCfg(int storeMode, int reserved, int timeZone,
                                     int storeTime, String deviceId) {
        // When offline, a response carrying the given timeZone in c_type and utctime 0 is
        // serialized with Gson and reported as event type 135. The caller gets a result body
        // either way.
        if (!isConnected()) {
            SetLocalStoreCfgResult.Response res = new SetLocalStoreCfgResult.Response();
            res.c_type = timeZone;
            res.utctime = 0;
            String jsonBody = new Gson().toJson(res);
            onEventCallback(0,
                    135,
                    -1,
                    this.connType.getValue(),
                    jsonBody);
            return true;
        }
        SetLocalStoreCfgCmd cmd = new SetLocalStoreCfgCmd(this,
                DevResult.DevCmd.setLocalStoreCfg, this.connType, storeMode, reserved, timeZone, storeTime, deviceId);
        this.submit(cmd);
        return true;
    }

    /**
     * All stream listeners share one native stream. This detaches the given listener and closes
     * the stream only when none remain. Example: with two listeners on one device, the first
     * stopStream leaves size 1 and closes nothing; the second leaves 0 and queues StopVideoCmd.
     */
    @Override
    public boolean stopStream(int channelId, int streamType, StreamListener streamListener) {
        removeStreamListener(streamListener);
        DevLog.log("stopVideo", "stopVideo___::size=" + streamListeners.size() + "::" + streamListener);
        // Zeroed even when other listeners remain, which ends a StartVideoCmd loop that is still
        // retrying.
        startVideoRetry = 0;
        if (streamListeners.size() == 0) {
            StopVideoCmd cmd = new StopVideoCmd(this,
                    DevResult.DevCmd.stopVideo, connType, streamType, channelId);
            this.submit(cmd);
        }
        return true;
    }

    /**
     * Starts the native stream once and lets later callers join it. When offline with no start in
     * progress, event type 2 is reported and the listener is not added.
     */
    @Override
    public boolean startVideo(int channelId, int streamType, String password, int volume, int resetBuf,
                              StreamListener streamListener) {
        if (!isConnected() && !isStartVideo) {
            startVideoRetry = 0;
            onEventCallback(0,
                    2,
                    -1,
                    this.connType.getValue(), null);
            return true;
        }
        addStreamListener(streamListener);
        DevLog.log(logTag, "START_VIDEO_00---," + this.devId+"::isStartVideo="+isStartVideo);
        // A start is already in progress, so the listener joins it. The retry budget is topped
        // back up to 5 so the running loop keeps trying.
        if (isStartVideo) {
            startVideoRetry = defaultStartVideoRetry;
            return true;
        }
        // StartVideoCmd clears this when its loop ends, whatever the outcome.
        isStartVideo = true;
        startVideoRetry = defaultStartVideoRetry;
        StartVideoCmd cmd = new StartVideoCmd(this,
                DevResult.DevCmd.startVideo, this.connType, streamType, channelId, password, volume, resetBuf);
        this.submit(cmd);
        return true;
    }

    @Override
    public boolean stopVideo(int channelId, StreamListener streamListener) {
        // This pair of shortcuts always uses stream type 2.
        return stopStream(channelId, 2, streamListener);
    }

    @Override
    public boolean startStream(int channelId, String password, int volume, int resetBuf, StreamListener listener) {
        return startVideo(channelId, 2, password, volume, resetBuf, listener);
    }

    @Override
    public boolean pauseRecvStream(int chnId, boolean isPause) {
        // The native side takes 1 to pause and 0 to resume.
        this.session.NativePasueRecvStream(chnId, isPause ? 1 : 0);
        return true;
    }

    @Override
    public boolean sendTalkData(int streamId, byte[] bytes, int len) {
        SendTalkDataCmd cmd = new SendTalkDataCmd(this,
                DevResult.DevCmd.sendTalkData, streamId, bytes);
        this.submit(cmd);
        return true;
    }

    /**
     * Runs the result task on the calling thread when NetworkUtil reports a network; otherwise it
     * posts the task to the main handler.
     */
    protected boolean dispatchResult(DevResult result) {
        PostResultTask task = new PostResultTask(this, result);
        if (NetworkUtil.isAvailable()) {
            task.run();
        } else {
            PlatformSession.mainHandler.post(task);
        }
        return true;
    }

    @Override
    public void onCleared() {

    }

    @Override
    public void removeEventListener(EventListener listener) {
        // Also prunes collected entries, like removeStreamListener.
        for (WeakReference<EventListener> weakListener : this.eventListeners) {
            EventListener eventListener = weakListener.get();
            if (listener == eventListener || eventListener == null) {
                this.eventListeners.remove(weakListener);
            }
        }
    }

    @Override
    public void setPushEnabled(boolean isPushEnabled) {
        this.isPushEnabled = isPushEnabled;
    }

    @Override
    public boolean cancelDownload(int id) {
        CancelDownloadCmd cmd = new CancelDownloadCmd(this,
                DevResult.DevCmd.cancelDownloadFile, id);
        this.submit(cmd);
        return true;
    }

    @Override
    public boolean sendSpeakFileDefault(int id, String filePath) {
        // Sends the file with repeatFlag 0.
        return sendSpeakFile(id, filePath, 0);
    }

    @Override
    public boolean downloadFile(int streamId, String sourcePath, String localPath) {
        DownloadCmd cmd = new DownloadCmd(this,
                DevResult.DevCmd.download, streamId, sourcePath, localPath);
        this.submit(cmd);
        return true;
    }

    /**
     * Only status 0 counts as connected; setConnectStatus and setConnType write the same field.
     */
    @Override
    public boolean isConnected() {
        return (this.session.connectStatus == 0);
    }

    /**
     * closed is set first so connect stops at once, and retries are zeroed so running loops end.
     * The close command is queued before the listeners are cleared and the session is released.
     * Nothing resets closed, so later connect calls do nothing.
     */
    @Override
    public void disconnect() {
        closed = true;
        isPushEnabled = false;
        connectionPool.remove(this);
        connRetryCount = 0;
        startVideoRetry = 0;
        CloseConnectCmd cmd = new CloseConnectCmd(this, DevResult.DevCmd.closeConnect);
        this.submit(cmd);
        eventListeners.clear();
        streamListeners.clear();
        release();
    }

    @Override
    public boolean reconnect(int streamChn) {
        // Goes through connect with isRetry false, so the full retry budget applies.
        return connect(streamChn, false);
    }

    /**
     * When offline, event type 10 is reported instead of queuing the file.
     */
    public boolean sendSpeakFile(int chnId, String filePath, int repeatFlag) {
        if (!this.isConnected()) {
            onEventCallback(0,
                    10,
                    -1,
                    this.connType.getValue(), null);
            return true;
        }
        SendSpeakFileCmd cmd = new SendSpeakFileCmd(this,
                DevResult.DevCmd.sendSpeakFile, this.connType, chnId, filePath, repeatFlag);
        this.submit(cmd);
        return true;
    }

    @Override
    public boolean setStreamQuality(int streamChn, int quality) {
        SetStreamQualityCmd cmd = new SetStreamQualityCmd(this,
                DevResult.DevCmd.setStreamQuality, streamChn, quality);
        this.submit(cmd);
        return true;
    }

    public boolean setClientType(int streamChn, int clientType) {
        SetClientTypeCmd cmd = new SetClientTypeCmd(this,
                DevResult.DevCmd.setClientType, streamChn, clientType);
        this.submit(cmd);
        return true;
    }

    /**
     * Entry point for native events and for the offline events raised locally above. ResultFactory
     * maps the raw fields to a DevResult; a null result is logged and false returned. Alarms are
     * handled here and never dispatched. Other results go to dispatchResult unless a startVideo
     * failure is being held back.
     */
    @Override
    public boolean onEventCallback(int streamChn,
                                   int resType, int retVal, int connType, String jsonBody) {
        DevResult result = ResultFactory.create(streamChn, resType, retVal,
                connType, jsonBody);
        if (null == result && session != null) {
            PlatformSession.log("", new StringBuilder().append(devId).append("::").append("onEventCallback,NULL=")
                    .append(resType).append(",retVal=").append(retVal).append(",connType=")
                    .append(connType).append(",json=").append(jsonBody).toString());
            return false;
        } else {
            PlatformSession.log("", new StringBuilder().append(devId).append("::").append("onEventCallback,DevCmd=")
                    .append(result.getDevCmd()).append(",eventType=").append(result.getEventType())
                    .append(",retVal=").append(result.getResponseCode()).append(",connType=").append(connType)
                    .toString());
        }
        // The device id is stamped on the alarm. The alarm is broadcast to a fixed receiver
        // component in this app's package only when push is enabled.
        if (result.getDevCmd() == DevResult.DevCmd.getAlarm) {
            AlarmInfo alarmInfo = ((GetAlarmResult) result).getDevAlarmInfo();
            if (null != alarmInfo) {
                alarmInfo.devId = devId;
            }
            DevLog.log("DEV_JNI", new StringBuilder().append("JAVA PUSH devId=")
                    .append(devId).append(",isPushEnable=").append(isPushEnabled).append
                            (",alarmInfo=")
                    .append(alarmInfo).toString());

            PlatformSession.log("", new StringBuilder().append("JAVA PUSH devId=")
                    .append(devId).append(",isPushEnable=").append(isPushEnabled).append(",alarmInfo=")
                    .append(alarmInfo).toString());

            if (null != alarmInfo && isPushEnabled) {
                Intent intent = new Intent();
                intent.setAction("com.zaldefen.pushmsg.action");
                intent.putExtra("EXTRA_PUSH_MSG", alarmInfo);
                ComponentName component = new ComponentName(appContext.getPackageName(), "com.zaldefen.ulifeplus.receiver.UlifePushMsgBroadReceiver");
                intent.setComponent(component);
                appContext.sendBroadcast(intent);
            }

            return true;
        }
        if (result.getDevCmd() == DevResult.DevCmd.startVideo) {
            DevLog.log(logTag, "START_VIDEO_2---," + this.devId + "::code=" + result.getResponseCode());
            if (result.getResponseCode() != 0) {
                // Code -1029 stops further retries and is passed on at once. Other failures are
                // swallowed while startVideoRetry is above 0, because StartVideoCmd may still
                // succeed. Example: a failure with startVideoRetry at 3 returns true here; the
                // same failure after all five attempts are used reaches dispatchResult.
                if (result.getResponseCode() == -1029) {
                    startVideoRetry = 0;
                } else if (startVideoRetry > 0) {
                    // retries still pending, the failure is not passed on yet
                    return true;
                }
            }
        }
        return dispatchResult(result);

    }

    /**
     * The third argument is the number of valid bytes in data. Null data, a negative count or a
     * count past the array end is logged and dropped.
     */
    @Override
    public void onStreamCallback(int id, byte[] data, int dataType) {
        if (data == null || dataType < 0 || dataType > data.length) {
            DevLog.log(logTag, "onStreamCallback invalid length=" + dataType + "::" + devId);
            return;
        }
        // One copy is made and the same StreamData object goes to each live listener, so a
        // listener that changes it affects the others.
        StreamData streamData = new StreamData();
        streamData.channel = id;
        streamData.data = new byte[dataType];
        streamData.length = dataType;
        System.arraycopy(data, 0, streamData.data, 0, dataType);
        for (WeakReference<StreamListener> weakListener : this.streamListeners) {
            StreamListener streamListener = weakListener.get();
            if (null != streamListener) {
                streamListener.onStreamData(this.devId, streamData);
            }
        }
    }

    /**
     * Written straight to the session; a value of 0 makes isConnected true.
     */
    @Override
    public void setConnectStatus(int connStatus) {
        this.session.connectStatus = connStatus;
    }
}
