/*
 * Drives Wi-Fi provisioning and binding of a new device in two stages. A SmartConnection scan,
 * started and stopped through messages on the main-thread ScanEventHandler, sends the Wi-Fi
 * settings and waits for the device to match. A match saves the device password and hands the
 * device's bind flag to a BindHandler on its own HandlerThread. That worker polls until the device
 * is online, force-unbinds it when needed, binds it and posts the outcome back to the main
 * handler, which updates the AddWiFiView. A 121-second timeout and releaseScanLan both cancel
 * whatever stage is running, and init must run before any other call.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Dialog;
import android.goscam.smartconn.SmartConfig;
import android.goscam.smartconn.SmartConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryDeviceNetOnlineResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.DeviceBinder;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import ulife.zaldefen.com.loglib.Logger;

/**
 * Define: WiFi配网添加设备的逻辑处理实现类
 */
public class AddWiFiPresenterT extends BasePresenter<AddWiFiView> implements AddWiFiContractPresenter,
        SmartConnection.SmartConnectionCallback {

    /**
     * Codes 100 to 105 are scan and view events and 200 to 204 are bind-pipeline events;
     * E_HANDLE_BIND_DEV is handled by both ScanEventHandler and BindHandler.
     */
    private static final int E_START_SCAN = 100;
    private static final int E_STOP_SCAN = 101;
    private static final int E_RELEASE_SCAN = 102;
    private static final int E_TIME_OUT_SCAN = 103;
    private static final int E_VIEW_DEV_REPORT = 104;
    private static final int E_VIEW_START_BIND = 105;
    private static final int E_HANDLE_BIND_DEV = 200;
    private static final int E_QUERY_DEV_ONLINE = 202;
    private static final int E_FORCE_UNBIND_DEV = 203;
    private static final int E_START_BIND_DEV = 204;

    /**
     * Main-looper ScanEventHandler created in init. Scan state changes and view updates go through
     * it, so calling the public methods before init throws a NullPointerException.
     */
    private Handler handler;
    private AddDeviceInfo deviceInfo;
    /**
     * Created lazily on the first E_START_SCAN and set back to null by E_RELEASE_SCAN, so a
     * restart after release configures a fresh connection.
     */
    private SmartConnection smartConnection;

    /**
     * Worker thread and its handler for the current bind pipeline; dismissBindHandler clears both
     * together.
     */
    private HandlerThread handlerThread;
    private BindHandler bindHandler;

    /**
     * True between a started scan and its stop or release; it prevents a second start and gates
     * the match callback.
     */
    private boolean isScanning;
    private boolean isMatched;
    /**
     * Progress code reported on failure: 300 for scan started, 305 and 306 around saving the
     * password, 301 and 302 while polling online status, 303 for force unbind and 304 for binding.
     */
    private int bindState;
    /**
     * Volatile so reads from the match callback see the main handler's writes; once true, view
     * updates and new pipelines are skipped until the next E_START_SCAN.
     */
    private volatile boolean isReleased;

    /**
     * Platform and device events are ignored here; the bind pipeline reads its results straight
     * from the return values of the mPlatModule calls.
     */
    @Override
    public void OnPlatformEvent(PlatResult event) {

    }

    @Override
    public void onDevEvent(String uid, DevResult event) {

    }


    /**
     * Must run first: it captures AddDeviceInfo.getInfo() and builds the main-thread handler.
     */
    public void init() {
        deviceInfo = AddDeviceInfo.getInfo();
        handler = new ScanEventHandler(Looper.getMainLooper());
    }

    /**
     * Posts rather than acting directly, so scan state is only changed on the main thread; stop
     * and release work the same way.
     */
    public void startScanLan() {
        handler.sendEmptyMessage(E_START_SCAN);
    }

    public void releaseScanLan() {
        handler.sendEmptyMessage(E_RELEASE_SCAN);
    }

    public void stopScanLan() {
        handler.sendEmptyMessage(E_STOP_SCAN);
    }

    /**
     * Only the first match during an active scan is acted on. Example: with isScanning true and
     * isMatched false, a match stops the scan, saves uid and pwd, and posts yBind boxed as an
     * Integer with E_HANDLE_BIND_DEV. A second match then sees isMatched true and is dropped.
     */
    @Override
    public void onSmartConnectionMatched(String uid, String pwd, boolean matched, long costInMill, int yBind) {
        Logger.log("ADD", "MATCHED :: uid=" + uid + ";matched=" + matched + ";costInMill=" + costInMill + ";" +
                "ybind=" + yBind + ",isMatch=" + isMatched + ",isStartScan=" + isScanning);
        if (matched && isScanning && !isMatched) {
            isMatched = true;

            // The stop is queued; because isMatched is already true, E_STOP_SCAN leaves the
            // timeout pending, so the timeout also bounds the bind pipeline.
            stopScanLan();

            bindState = 300 + 5;
            DeviceBinder.saveDevicePassword(uid, pwd);

            bindState = 300 + 6;

            if (!isReleased) {
                Message msg = Message.obtain();
                msg.what = E_HANDLE_BIND_DEV;
                msg.obj = yBind;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onSmartConnectionTimeout(String uid) {
        handler.sendEmptyMessage(E_TIME_OUT_SCAN);
    }


    /**
     * Runs on the main looper and owns scan, timeout and view state; the bind worker reports back
     * to it only through messages.
     */
    class ScanEventHandler extends Handler {

        // Outer presenter, used by the dialog click listeners
        final AddWiFiPresenterT presenter = AddWiFiPresenterT.this;

        private ScanEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            /**
             *  WIFI配对开始，到结束绑定设备的逻辑流程
             *  1. WIFI配对逻辑，开始(E_START_SCAN)->匹配(ISMATCHED)->配对成功(stopScanner,isMatched=true,isStartScan=false)
             *  2. 如果isMatch=true,则会开启一个绑定流水线，成功或失败(dismiss)
             *          查询设备在线[queryDevOnline])->强制解绑[forceUnbindDev]->绑定设备(bind stopHandleBind)
             *          ->成功(onBindResult(true)) or 失败(onBindResult(false))
             *  3. E_RELEASE_SCAN 释放资源，包括配对资源和绑定流水线
             *  4. E_TIME_OUT_SCAN 必须触发超时机制，只要WIFI配对开始，到WIFI配对成功那段时常内，如果有未完成的请求，全部强制停止。
             */
            switch (msg.what) {
                // Any earlier pipeline is torn down first, so at most one BindHandler runs. A new
                // HandlerThread then receives the device's bind flag from msg.obj.
                case E_HANDLE_BIND_DEV:
                    Logger.log("ScanHandler", "E_HANDLE_BIND_DEV quit::" + bindHandler + ",isRelease=" + isReleased);
                    dismissBindHandler();
                    if (!isReleased) {
                        handlerThread = new HandlerThread("ADD_WIFI");
                        handlerThread.start();
                        bindHandler = new BindHandler(handlerThread.getLooper());

                        Message message = Message.obtain();
                        message.what = E_HANDLE_BIND_DEV;
                        message.obj = msg.obj;

                        bindHandler.sendMessage(message);
                    }
                    break;
                case E_VIEW_DEV_REPORT:
                    Logger.log("ScanHandler", "E_VIEW_DEV_REPORT quit::" + bindHandler + ",isRelease=" + isReleased);
                    if (!isReleased) {
                        mView.showWifiStepOne();
                    }
                    break;
                case E_VIEW_START_BIND:
                    Logger.log("ScanHandler", "E_VIEW_START_BIND quit::" + bindHandler + ",isRelease=" + isReleased);
                    if (!isReleased) {
                        mView.showWifiStepConnecting();
                    }
                    break;
                // Clearing isReleased lets a restarted flow show views again; the loading view and
                // bindState reset only when no match is pending.
                case E_START_SCAN:
                    isReleased = false;
                    Logger.log("ScanHandler", "E_START_SCAN isMatch::" + isMatched);
                    if (!isMatched) {
                        bindState = 300;
                        mView.showQrGifLoading();
                    }
                    // Configured once per connection. The module type comes from
                    // deviceInfo.smartWifiModule, a missing user becomes defaultuser, and a null
                    // or empty ssid, password, bssid or phone MAC is sent as an empty string.
                    if (smartConnection == null) {
                        int i = deviceInfo.smartWifiModule;
                        smartConnection = SmartConnection.select(i);
                        SmartConfig conf = smartConnection.getConfig();
                        if (conf == null) {
                            conf = new SmartConfig();
                        }

                        UserInfo info = UlifeplusApp.instance.userInfo;
                        conf.usr = info == null ? "defaultuser" : info.userName;
                        conf.matchUid = deviceInfo.devUid;
                        conf.ssid = TextUtils.isEmpty(deviceInfo.ssid) ? "" : deviceInfo.ssid;
                        conf.pwd = TextUtils.isEmpty(deviceInfo.wifiPsw) ? "" : deviceInfo.wifiPsw;
                        conf.bssid = TextUtils.isEmpty(deviceInfo.bssid) ? "" : deviceInfo.bssid;

                        conf.phoneMac = TextUtils.isEmpty(deviceInfo.phoneMac) ? "" : deviceInfo.phoneMac;

                        conf.localIp = deviceInfo.localIp;
                        conf.build();
                        smartConnection.config(conf);
                    }

                    // The timer is 121000 ms, one second past the 2 * 60 seconds passed to start,
                    // and either path ends in E_TIME_OUT_SCAN. Removing the old timer first leaves
                    // only one pending.
                    if (!isScanning) {
                        // 配置超时时间
                        handler.removeMessages(E_TIME_OUT_SCAN);
                        handler.sendEmptyMessageDelayed(E_TIME_OUT_SCAN, 120 * 1000 + 1000);

                        smartConnection.start(mActivity, deviceInfo.devUid, 2 * 60, AddWiFiPresenterT.this);
                        isScanning = true;
                    }

                    break;
                case E_STOP_SCAN:
                    Logger.log("ScanHandler", "E_STOP_SCAN isMatch::" + isMatched);
                    if (isScanning && smartConnection != null) {
                        smartConnection.stop();
                        isScanning = false;
                        if (!isMatched) {
                            handler.removeMessages(E_TIME_OUT_SCAN);
                        }
                    }
                    break;
                // Marks released first so that later view messages are skipped, then stops
                // scanning, cancels the bind worker and frees the connection. The E_STOP_SCAN
                // queued by stopScanHandler later finds no scan running and does nothing.
                case E_RELEASE_SCAN:
                    isReleased = true;
                    Logger.log("ScanHandler", "E_RELEASE_SCAN quit::" + bindHandler);
                    // release resource
                    stopScanHandler();
                    dismissBindHandler();

                    if (smartConnection != null) {
                        smartConnection.release();
                        smartConnection = null;
                        isScanning = false;
                    }
                    break;
                // Stops everything still running and reports the last bindState reached, for
                // example 302 if the device never came online.
                case E_TIME_OUT_SCAN:
                    Logger.log("ScanHandler", "E_TIME_OUT_SCAN quit::" + bindHandler + ",isRelease=" + isReleased);
                    stopScanHandler();
                    dismissBindHandler();
                    if (!isReleased) {
                        mView.showErrorStatus(bindState);
                    }
                    break;
                // Failure reported by the worker: arg1 carries the platform code, which is shown
                // as its description followed by the event code, for example ":202" for the online
                // query.
                case E_QUERY_DEV_ONLINE:
                case E_FORCE_UNBIND_DEV:
                    Logger.log("ScanHandler", "E_QUERY_DEV_ONLINE E_FORCE_UNBIND_DEV ::what=" + msg.what + "::" +
                            bindHandler + ",isRelease=" + isReleased);
                    stopScanHandler();
                    dismissBindHandler();
                    if (!isReleased) {
                        String errDesc = ErrorMessages.getErrorDesc(msg.arg1);
                        showToast(errDesc + ":" + msg.what);
                        mView.onBindResult(false, bindState);
                    }
                    break;
                // arg1 of 0 means the device was bound. Otherwise arg2 from BindHandler picks the
                // outcome: 1 shows a non-cancelable dialog leading to WifiSelectActivity, 2 shows
                // the same layout with the already-bound text leading to MainActivityCM, and any
                // other value shows a toast and reports failure.
                case E_START_BIND_DEV:
                    Logger.log("ScanHandler", "E_START_BIND_DEV quit::" + bindHandler + ",isRelease=" + isReleased);
                    stopScanHandler();
                    dismissBindHandler();
                    if (!isReleased) {
                        if (msg.arg1 == 0) {
                            mView.onBindResult(true, bindState);
                        } else {
                            if (msg.arg2 == 1) {
                                //绑定流水线提示
                                Dialog dialog = new Dialog(mActivity, R.style.Dialog_FS);
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                View contentView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
                                dialog.setContentView(contentView);
                                contentView.findViewById(R.id.btn_confirm).setOnClickListener
                                        (new HandlerWifiSelectClickListener(this, dialog));
                                dialog.show();
                            } else if (msg.arg2 == 2) {
                                Dialog dialog = new Dialog(mActivity, R.style.Dialog_FS);
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                View contentView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
                                ((TextView) contentView.findViewById(R.id.tv_msg)).setText(R.string
                                        .dev_already_bind_yourself);
                                dialog.setContentView(contentView);
                                contentView.findViewById(R.id.btn_confirm).setOnClickListener
                                        (new HandlerMainClickListener(this, dialog));
                                dialog.show();
                            } else {
                                String errDesc = ErrorMessages.getErrorDesc(msg.arg1);
                                showToast(errDesc + ":" + msg.what);
                                mView.onBindResult(false, bindState);
                            }
                        }
                    }
                default:
                    break;
            }
        }


        /**
         * Posts a stop, cancels the pending timeout and clears isMatched so a later scan can
         * accept a new match.
         */
        private void stopScanHandler() {
            if (handler != null) {
                stopScanLan();
                handler.removeMessages(E_TIME_OUT_SCAN);
                isMatched = false;
            }
        }

        /**
         * Sets isCancelled before quitting, so a worker blocked in a platform call returns false
         * instead of posting a result afterwards. Its queued messages are also removed, and a
         * second call does nothing.
         */
        private void dismissBindHandler() {
            if (handlerThread != null && bindHandler != null) {
                bindHandler.isCancelled = true;
                bindHandler.removeCallbacksAndMessages(null);
                handlerThread.quit();
                bindHandler = null;
                handlerThread = null;
            }
        }
    }

    /**
     * Runs the bind pipeline on the ADD_WIFI thread, so its blocking platform calls stay off the
     * UI thread. Each step checks isCancelled after a call returns, so a dismissed pipeline stops
     * without reporting.
     */
    class BindHandler extends Handler {
        /**
         * The device's bind flag from the match callback, separate from the presenter's progress
         * bindState of the same name.
         */
        private int bindState;
        private boolean queryEnabled = true;
        private volatile boolean isCancelled;

        private BindHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == E_HANDLE_BIND_DEV) {
                this.isCancelled = false;
                this.bindState = (Integer) msg.obj;
                // The device must report online before any force unbind or bind, and each cancel
                // check stops the chain between steps.
                if (queryDevOnline() && !isCancelled && forceUnbindDev() && !isCancelled) {
                    Logger.log("ScanHandler", "bind stopHandleBind:" + isCancelled);
                    AddWiFiPresenterT.this.bindState = 300 + 4;

                    int retCode = mPlatModule.bindDevice(deviceInfo.devUid,
                            true, deviceInfo.devName, deviceInfo.devType)
                            .getResponseCode();
                    mPlatModule.fetchDeviceList();

                    Message message = Message.obtain();
                    message.what = E_START_BIND_DEV;
                    message.arg1 = retCode;
                    if (retCode != 0) {
                        // arg2 tells the main handler which result to show: 1 when -10101 comes
                        // back for a device with bind flag 0 that supports hard unbind, 2 for
                        // -10091, and 3 for any other non-zero code. On success arg2 stays 0.
                        if (retCode == -10101 && bindState == 0 && deviceInfo.isSupportHardUnbind) {//已经绑定该设备
                            message.arg2 = 1;
                        } else if (retCode == -10091) {
                            //已经绑定自己的设备
                            message.arg2 = 2;
                        } else {
                            message.arg2 = 3;
                        }
                    }

                    // A cancelled pipeline posts nothing, so a timeout or release already handled
                    // on the main thread is not followed by a late result.
                    if (!isCancelled) {
                        handler.sendMessage(message);
                    }
                }
                Logger.log("ScanHandler", "handleMessage quit::" + this);
            }
        }

        /**
         * Repeats queryDeviceStatus, with no wait between attempts, until the device is online
         * (returns true), a query returns a non-zero code (posts E_QUERY_DEV_ONLINE and returns
         * false) or the pipeline is cancelled (returns false). An offline wait therefore ends
         * through dismissBindHandler, for example on timeout or release.
         */
        private boolean queryDevOnline() {
            Logger.log("ScanHandler", "queryDevOnline " + this);
            if (!queryEnabled) {
                return true;
            }
            PlatResult rst;
            AddWiFiPresenterT.this.bindState = 300 + 1;
            do {
                rst = mPlatModule.queryDeviceStatus(deviceInfo.devUid);
                AddWiFiPresenterT.this.bindState = 300 + 2;
                if (isCancelled) {
                    return false;
                }
                int retCode = rst.getResponseCode();
                if (retCode != 0) {
                    Message msg = Message.obtain();
                    msg.what = E_QUERY_DEV_ONLINE;
                    msg.arg1 = retCode;
                    handler.sendMessage(msg);
                    return false;
                }

                if (((QueryDeviceNetOnlineResult) rst).isOnline) {
                    return true;
                }
            } while (!isCancelled);
            return false;
        }

        /**
         * Posts E_VIEW_START_BIND first on every call. Only a device with bind flag 1 that
         * supports hard unbind is force-unbound; any other device passes straight through. Codes 0
         * and -10093 both count as success, and any other code posts E_FORCE_UNBIND_DEV and stops
         * the chain.
         */
        private boolean forceUnbindDev() {
            handler.sendEmptyMessage(E_VIEW_START_BIND);
            Logger.log("ScanHandler", "forceUnbindDev::" + this + ";" + isCancelled);
            if (bindState == 1 && deviceInfo.isSupportHardUnbind) {
                AddWiFiPresenterT.this.bindState = 300 + 3;
            } else {
                return true;
            }

            PlatResult rst = mPlatModule.forceUnbindDev(deviceInfo.devUid);
            if (isCancelled) {
                return false;
            }

            int retCode = rst.getResponseCode();
            if (retCode == 0 || retCode == -10093) {
                return true;
            }

            Message msg = Message.obtain();
            msg.what = E_FORCE_UNBIND_DEV;
            msg.arg1 = retCode;
            handler.sendMessage(msg);
            return false;
        }
    }
}
