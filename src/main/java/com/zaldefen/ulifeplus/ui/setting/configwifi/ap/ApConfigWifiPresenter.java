/*
 * Adds a device through the device's own Wi-Fi access point. A background HandlerThread looks for
 * a scan result whose SSID contains the device UID and joins that network. It then resends the
 * home Wi-Fi name, password and channel as a UDP packet (a 16-byte header plus JSON) until the
 * device replies, and finally reconnects to the home network. Each stage posts a progress message
 * to a main-thread Handler that updates the view, and a final END message carries the error code
 * and run number. initScan must run before the other calls, and stopScanLan ends the worker loops
 * by setting the shared volatile scanStatus.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.ap;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.util.ByteUtils;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.WifiConnector;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import ulife.zaldefen.com.loglib.Logger;

import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

public class ApConfigWifiPresenter extends BasePresenter<ApConfigWifiContact.View> implements ApConfigWifiContact.Presenter {

    private final String TAG = "ApConfigWifiPresenter";

    private WifiManager mWifiManager;
    private WifiConnector mWifiConnect;
    private HandlerThread mHandlerThread;
    /**
     * Runs on the "ADD_AP" worker thread; mMainHandler runs on the main looper and is the only one
     * that touches the view.
     */
    private Handler mScanHandler;
    private Handler mMainHandler;
    /**
     * Written by the main thread in stopScanLan and by the worker in handleMessage; every worker
     * loop re-reads it so a stop or timeout ends the run within one sleep.
     */
    private volatile int scanStatus;

    /**
     * Negative error codes sent in arg1 of the END message; 0 there means success.
     */
    private static final int SEARCH_DEV_AP = -1;
    private static final int CONNECT_DEV_AP = -2;
    private static final int SET_PARAM_2_DEV = -3;
    private static final int AP_ADD_TIME_OUT = 7;

    public static final int AP_SEARCH_AP_START = 11;
    public static final int AP_CONNECT_AP_START = 12;
    public static final int AP_SEND_WIFI_START = 13;
    public static final int AP_CONFIG_WIFI_END = 14;
    /**
     * 180 * 1000 = 180000 ms, so a run is abandoned after three minutes.
     */
    final int TIME_OUT = 180 * 1000;
    /**
     * Stays true from the timeout until the next startScan, so a late END from the timed-out run
     * only reports its error code and skips the failure screens.
     */
    private boolean isTimeOut = false;

    /**
     * 扫描状态
     */
    private static final int S_START_SCAN = 100;
    private static final int S_STOP_SCAN = 101;
    /** Counts the runs startScan begins; an END carries the count of its run. */
    private int runs;
    FileOutputStream fos;

    @Override
    public void initScan() {
        // Every other method dereferences the handlers and managers created here, so this must be
        // called first.
        mWifiManager = (WifiManager) UlifeplusApp.instance.getSystemService(Context.WIFI_SERVICE);
        mWifiConnect = new WifiConnector(mWifiManager);

        /**
         * 主线程处理界面更新
         */
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages that arrive after the view has detached are dropped.
                if (mView == null) return;
                switch (msg.what) {
                    case AP_SEARCH_AP_START:
                        mView.startSearchApView();
                        break;
                    case AP_CONNECT_AP_START:
                        mView.startConnectApView();
                        break;
                    case AP_SEND_WIFI_START:
                        mView.startSendWifiView();
                        break;
                    //扫描结束
                    case AP_CONFIG_WIFI_END:
                        // the late END of a run that a retry replaced must not stop the new one
                        if (msg.arg2 != runs) break;
                        // stopScanLan clears every pending main-thread message, which also cancels
                        // the timeout, and sets S_STOP_SCAN.
                        stopScanLan();
                        int errorCode = msg.arg1;
                        //添加成功
                        if (errorCode == 0) {
                            mView.showDevStatusView(true);
                        } else {
                            // A CONNECT_DEV_AP failure means the device AP was found (msg.obj
                            // holds its ScanResult) but could not be joined, so the user is asked
                            // to join that SSID by hand.
                            if (errorCode == CONNECT_DEV_AP && !isTimeOut) {
                                mMainHandler.removeMessages(AP_ADD_TIME_OUT);
                                ScanResult result = (ScanResult) msg.obj;
                                String tipStr = mActivity.getResources().getString(R.string.ap_retry) + result.SSID;
                                mView.showSettingWifiView(tipStr);
                            } else {
                                if (!isTimeOut) {
                                    mMainHandler.removeMessages(AP_ADD_TIME_OUT);
                                    mView.showDevStatusView(false);
                                }
                            }
                            // The code is shown for every failure, including one that follows a
                            // timeout.
                            mView.showErrorCodeView(errorCode);
                        }
                        break;
                    case AP_ADD_TIME_OUT:
                        isTimeOut = true;
                        stopScanLan();
                        mView.showScanDevTimeOut();
                        break;
                }
            }
        };

        /**
         * 此线程专门用于扫描和发送UDP数据
         */
        mHandlerThread = new HandlerThread("ADD_AP");
        // The thread must be started before getLooper is called, because the Handler needs its
        // looper.
        mHandlerThread.start();
        mScanHandler = new Handler(mHandlerThread.getLooper()) {

            // Kept across runs and assigned only by searchDevAp, then sent back in msg.obj of the
            // END message.
            private ScanResult scanResult;
            // Set by the receiver thread and polled by the send loop on the worker thread, so it
            // is volatile.
            private volatile boolean isReceive;
            private int error = 0;

            /**
             * 连接设备AP
             * @return true 连接设备AP成功，否则失败
             */
            private boolean connectDevAp() {
                // Each pass returns if the phone is already on the device SSID; otherwise it
                // requests a connection with an empty password and waits 3 s. On the 11th pass,
                // after about 33 s, one last check is made before giving up.
                mMainHandler.sendEmptyMessage(AP_CONNECT_AP_START);
                int count = 0;
                while (scanStatus == S_START_SCAN) {
                    count++;
                    if (TextUtils.equals(WifiConnector.getCurrentSsid(mActivity), scanResult.SSID)) {
                        return true;
                    } else {
                        mWifiConnect.connect(scanResult.SSID, "", WifiConnector.getSecurity(mActivity,scanResult.SSID));
                        SystemClock.sleep(3000);
                    }
                    if (count > 10) {
                        if (TextUtils.equals(WifiConnector.getCurrentSsid(mActivity), scanResult.SSID)) {
                            return true;
                        }
                        break;
                    }
                }
                // Also reached when scanStatus leaves S_START_SCAN mid-loop.
                error = CONNECT_DEV_AP;
                return false;
            }

            /**
             * 查找设备AP
             * @return true 设备AP存在，否则失败
             */
            private boolean searchDevAp() {
                mMainHandler.sendEmptyMessage(AP_SEARCH_AP_START);
                // The first pass reads the cached results; after that a fresh scan is requested
                // every 5 s while the run is still active.
                while (scanStatus == S_START_SCAN) {
                    List<ScanResult> mWifiList = mWifiManager.getScanResults();
                    // Any exception while matching ends the search as a failure.
                    try {
                        String ssid = AddDeviceInfo.getInfo().devUid;
                        for (ScanResult result : mWifiList) {
                            // The first result whose SSID contains devUid as a substring wins.
                            if (result.SSID.contains(ssid)) {
                                scanResult = result;
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        break;
                    }
                    SystemClock.sleep(5000);
                    if (scanStatus == S_START_SCAN) {
                        mWifiManager.startScan();
                    }
                }
                error = SEARCH_DEV_AP;
                return false;
            }

            private boolean setParam2Dev() {
                mMainHandler.sendEmptyMessage(AP_SEND_WIFI_START);
                try {
                    // Header layout: bytes 0-3 the fixed magic value, 4-7 serial 2, 8-9 JSON
                    // length, 10 message type, 11 protocol type; bytes 12-15 stay zero.
                    byte[] header = new byte[16];
                    byte[] magicNum = ByteUtils.intToBytes(1735617904);
                    byte[] serialNum = ByteUtils.intToBytes(2);
                    byte messageType = 1;
                    byte protocolType = 1;
                    Request request = new Request();
                    request.Body.SSID = AddDeviceInfo.getInfo().ssid;
                    request.Body.password = AddDeviceInfo.getInfo().wifiPsw;
                    request.Body.channel = AddDeviceInfo.getInfo().channel;

                    Gson jsonBuilder = new Gson();
                    // Gson uses the Request field names as JSON keys, giving a MessageType of
                    // "SetWiFiAPRequest" and a Body with SSID, password and channel.
                    String jsonStr = jsonBuilder.toJson(request);
                    byte[] bytes = jsonStr.getBytes("utf-8");
                    int jsonLength = bytes.length;

                    // The length is cast to short. For example, a 60-byte JSON gives a 76-byte
                    // datagram after the 16-byte header.
                    byte[] lenthBytes = ByteUtils.shortToBytes((short) jsonLength);
                    byte[] messageTypeBytes = new byte[1];
                    messageTypeBytes[0] = messageType;
                    byte[] protocolTypeBytes = new byte[1];
                    protocolTypeBytes[0] = protocolType;

                    System.arraycopy(magicNum, 0, header, 0, 4);
                    System.arraycopy(serialNum, 0, header, 4, 4);
                    System.arraycopy(lenthBytes, 0, header, 8, 2);
                    System.arraycopy(messageTypeBytes, 0, header, 10, 1);
                    System.arraycopy(protocolTypeBytes, 0, header, 11, 1);

                    byte[] bytes1 = new byte[header.length + jsonLength];

                    System.arraycopy(header, 0, bytes1, 0, header.length);
                    System.arraycopy(bytes, 0, bytes1, header.length, bytes.length);

                    // Reset before the receiver starts so that a reply from an earlier run cannot
                    // skip the send loop.
                    isReceive = false;
                    final DatagramSocket datagramSocket = new DatagramSocket();
                    final InetAddress adds = InetAddress.getByName(mActivity.getString(R.string.device_ap_host));
                    // The receiver blocks on the same socket. When the loop below ends, closing
                    // the socket makes receive throw, and the exception is caught here.
                    new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    byte[] rece = new byte[1024];
                                    DatagramPacket packet = new DatagramPacket(rece, rece.length);
                                    try {
                                        datagramSocket.receive(packet);
                                        int magicNum1 = ByteUtils.bytesToInt(rece, 0);
                                        int serialNum1 = ByteUtils.bytesToInt(rece, 4);
                                        short length1 = ByteUtils.bytesToShort(rece, 8);
                                        byte protocolType1 = rece[11];
                                        byte messageType1 = rece[10];
                                        byte[] data1 = new byte[length1];
                                        // The reply is parsed with the same header layout; its
                                        // payload starts at byte 16 and its length comes from
                                        // bytes 8-9.
                                        System.arraycopy(rece, 16, data1, 0, data1.length);
                                        String jsondata = new String(data1);
                                        Logger.log(TAG, "SCOKET receive:magic=" + magicNum1
                                                + ",serial=" + serialNum1
                                                + ",len=" + length1
                                                + ",protocolType=" + protocolType1
                                                + ",msgType=" + messageType1
                                                + ",dataJson=" + jsondata);
                                        // Any datagram that parses counts as acknowledgement; its
                                        // JSON is only logged.
                                        isReceive = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                    Logger.log(TAG, "SCOKET receive:END");
                                }
                            }
                    ).start();

                    try {
                        // Resends once per second to port 8629 until a reply arrives or the run is
                        // stopped (for example by the timeout).
                        while (scanStatus == S_START_SCAN && !isReceive) {
                            DatagramPacket packet = new DatagramPacket(bytes1, bytes1.length, adds, 8629);
                            datagramSocket.send(packet);
                            SystemClock.sleep(1000);
                            Logger.log(TAG, "SCOKET send:len=" + bytes1.length);
                        }
                    } finally {
                        datagramSocket.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.log(TAG, "SCOKET send:END");
                if (isReceive) {
                    // Up to three attempts to join the home network, 1.5 s apart; the method
                    // returns true whether or not the phone rejoins.
                    int tryTimes = 3;
                    while (tryTimes > 0) {
                        mWifiConnect.connect(AddDeviceInfo.getInfo().ssid, AddDeviceInfo.getInfo().wifiPsw,WifiConnector.getSecurity(mActivity,AddDeviceInfo.getInfo().ssid));
                        if (TextUtils.equals(WifiConnector.getCurrentSsid(mActivity), AddDeviceInfo.getInfo().ssid)) {
                            break;
                        }
                        tryTimes--;
                        SystemClock.sleep(1500);
                    }
                    return true;
                } else {
                    error = SET_PARAM_2_DEV;
                    return false;
                }
            }

            @Override
            public void handleMessage(Message msg) {
                //扫描网络
                scanStatus = S_START_SCAN;
                // error is reset for each run, so an END with arg1 0 means every stage passed.
                error = 0;
                Logger.log(TAG, "ScanHandler START");

                // The stages short-circuit: each runs only if the previous one succeeded, and the
                // failing stage sets error.
                if (!searchDevAp()) {
                    //未找到设备AP
                } else if (!connectDevAp()) {
                    //连接设备失败，中断
                } else {
                    //设置参数到设备
                    setParam2Dev();
                }

                //最后一步，通知主线程扫描结束
                Message message = mMainHandler.obtainMessage();
                message.what = AP_CONFIG_WIFI_END;
                message.obj = scanResult;
                message.arg1 = error;
                // Echoes the run number that startScan put in arg1, so the main handler can ignore
                // the END of a replaced run.
                message.arg2 = msg.arg1;
                mMainHandler.sendMessage(message);
                Logger.log(TAG, "ScanHandler END");
            }
        };

    }

    static class Request {
        public String MessageType;
        public Body Body;

        public Request() {
            this.MessageType = "SetWiFiAPRequest";
            this.Body = new Body();
        }
    }

    static class Body {
        public String SSID;
        public String password;
        public int channel;
    }

    static class Response {
        public String MessageType;
        public int ResultCode;

    }

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    @Override
    public void onDevEvent(String disasterDevId, DevResult result) {
    }


    @Override
    public void releaseScanLan() {
        Logger.log(TAG, "releaseScanLan");
        // Pending work on both handlers is dropped and the worker looper is asked to quit.
        mScanHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quitSafely();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void startScan() {
        Logger.log(TAG, "startScan");
        isTimeOut = false;
        // Cancels the previous run's messages and timeout and signals a running worker to stop.
        // The new request then waits in the single worker queue until that run returns.
        stopScanLan();
        mMainHandler.sendEmptyMessageDelayed(AP_ADD_TIME_OUT, TIME_OUT);
        // runs is incremented before sending, so the first run carries 1.
        mScanHandler.obtainMessage(0, ++runs, 0).sendToTarget();
    }

    @Override
    public void stopScanLan() {
        Logger.log(TAG, "stopScanLan");
        // Clearing the main queue here also drops any END or timeout not yet delivered.
        mMainHandler.removeCallbacksAndMessages(null);
        scanStatus = S_STOP_SCAN;
        mScanHandler.removeCallbacksAndMessages(null);
    }
}
