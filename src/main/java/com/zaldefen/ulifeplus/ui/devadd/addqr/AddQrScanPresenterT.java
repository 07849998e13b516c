/*
 * Runs the LAN search and device binding that follow a QR scan as a message-driven flow over two
 * threads. Public calls and DeviceBinder callbacks only post messages to UiHandler on the main
 * looper, which starts and stops the search, owns the timeout and updates the view. Once a device
 * is matched, a fresh HandlerThread's BindHandler makes the blocking platform calls (wait until
 * online, optional force unbind, bind, refresh list) and posts the outcome back. The fields stage,
 * scanning, matched and released are shared by both paths, and init must run before anything else
 * because it creates uiHandler.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.goscam.net.LanScan;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryDeviceNetOnlineResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.DeviceBinder;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import ulife.zaldefen.com.loglib.Logger;

/**
 * <pre>
 *     desc   : 扫描二维码绑定设备P层
 * </pre>
 */
public class AddQrScanPresenterT extends BasePresenter<AddQrScanView>
        implements AddQrScanPresenterApi, DeviceBinder.LanSearchCallback {

    /**
     * Stage values are written to stage as the flow advances and passed to showBindFailed or
     * showBindResult, so the view learns the last step reached; for example a timeout during the
     * search reports 300.
     */
    private static final int STAGE_LAN_SEARCH = 300;

    private static final int STAGE_QUERY_DEV_ONLINE = 301;

    private static final int STAGE_FORCE_UNBIND_DEV = 303;

    private static final int STAGE_START_BIND_DEV = 304;

    private static final int STAGE_LAN_MATCH = 305;

    private static final int STAGE_FORCE_BIND_DEV = 306;

    /**
     * 最大搜索时长(单位: 毫秒)
     */
    private static final float SCAN_MAX_TIMEOUT = 121 * 1000f;

    /**
     * 开始扫描内网设备
     */
    private static final int E_START_SCAN = 100;

    /**
     * 停止扫描内网设备
     */
    private static final int E_STOP_SCAN = 101;

    /**
     * 释放局域网
     */
    private static final int E_RELEASE_SCAN = 102;

    /**
     * 绑定设备超时
     */
    private static final int E_TIME_OUT_SCAN = 103;

    /**
     * 设备上报
     */
    private static final int E_VIEW_DEV_REPORT = 104;

    /**
     * 开始绑定设备
     */
    private static final int E_VIEW_START_BIND = 105;

    /**
     * 局域网配对结果回调
     */
    private static final int E_HANDLE_BIND_DEV = 200;

    /**
     * 查询设备在线
     */
    private static final int E_QUERY_DEV_ONLINE = 202;

    /**
     * 强制解绑设备
     */
    private static final int E_FORCE_UNBIND_DEV = 203;

    /**
     * 开始绑定设备
     */
    private static final int E_START_BIND_DEV = 204;

    /**
     * The DIALOG_CASE_ values 1 to 4 travel in arg2 of an E_START_BIND_DEV message and pick which
     * dialog or action UiHandler shows when arg1 is not 0.
     */
    private static final int DIALOG_CASE_SELECT_WIFI = 1;

    private static final int DIALOG_CASE_BIND_SELF = 2;

    private static final int DIALOG_CASE_BIND_FACTORY = 3;

    private static final int DIALOG_CASE_CONFIRM = 4;

    /**
     * Unlike 1 to 4, this value and the next one are compared with the response code returned by
     * bindDevice and are never stored in arg2.
     */
    private static final int DIALOG_CASE_UNBIND_FACTORY = -10101;

    private static final int DIALOG_CASE_CONFIRM_FACTORY = -10091;

    /**
     * 主线程句柄
     */
    private Handler uiHandler;
    /**
     * 添加方式
     */
    private int addType;

    /**
     * 一级流程
     */
    private int stage;

    /**
     * 绑定工作线程句柄
     */
    private BindHandler bindHandler;

    /**
     * 绑定目标设备信息
     */
    private AddDeviceInfo deviceInfo;

    /**
     * 绑定工作线程
     */
    private HandlerThread bindThread;

    /**
     * 是否释放扫描流程
     */
    private volatile boolean released;

    /**
     * 是否正在扫描内网
     */
    private boolean scanning;

    /**
     * 是否已匹配到设备
     */
    private boolean matched;

    /**
     * Must be called before the other methods: it snapshots AddDeviceInfo and binds uiHandler to
     * the main looper, so every message UiHandler handles runs on the main thread whichever thread
     * posted it.
     */
    public void init() {
        deviceInfo = AddDeviceInfo.getInfo();
        addType = deviceInfo.addType;
        uiHandler = new UiHandler(Looper.getMainLooper());
    }

    /**
     * Posting instead of acting lets callers on any thread queue the request; a repeated start
     * while already scanning is ignored by E_START_SCAN.
     */
    public void startScanLan() {
        uiHandler.sendEmptyMessage(E_START_SCAN);
    }

    public void stopScanLan() {
        uiHandler.sendEmptyMessage(E_STOP_SCAN);
    }

    public void releaseScanLan() {
        uiHandler.sendEmptyMessage(E_RELEASE_SCAN);
    }

    /**
     * The search's own timeout takes the same path as the 121000 ms timer scheduled in
     * E_START_SCAN.
     */
    @Override
    public void onSearchTimeout() {
        uiHandler.sendEmptyMessage(E_TIME_OUT_SCAN);
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    /**
     * Accepts only the first report with resetFailed true while scanning; matched is set at once
     * so later reports are dropped until resetScanState clears it.
     */
    @Override
    public void onDeviceFound(boolean resetFailed, String srcIp, String devUid, String activeCode, int state) {
        if (resetFailed && scanning && !matched) {
            matched = true;

            Message message;
            // For any addType other than 5 the search is stopped, matchDevice is called on the
            // current thread with stage set to STAGE_LAN_MATCH, and the reported state is
            // forwarded so BindHandler can decide on a force unbind.
            if (5 != addType) {
                stopScanLan();

                stage = STAGE_LAN_MATCH;
                DeviceBinder.matchDevice(devUid, activeCode);
                stage = STAGE_FORCE_BIND_DEV;

                // If release ran while matchDevice was executing, nothing is posted and no bind
                // thread is started.
                if (released) {
                    return;
                }

                // 触发绑定流程
                message = Message.obtain();
                message.what = E_HANDLE_BIND_DEV;
                // state becomes BindHandler.resultCode: together with hard-unbind support, 1
                // allows the force unbind and 0 allows the SELECT_WIFI dialog after a bind
                // refusal.
                message.obj = state;
            } else {
                // When addType is 5 no bind is made here; arg1 -1 is non-zero, so E_START_BIND_DEV
                // takes its failure branch and arg2 DIALOG_CASE_CONFIRM sends the view to
                // goToMainAndFinish, while resetScanState stops the search on the way.
                if (released) {
                    return;
                }

                message = Message.obtain();
                message.what = E_START_BIND_DEV;
                message.arg1 = -1;
                message.arg2 = DIALOG_CASE_CONFIRM;
            }
            uiHandler.sendMessage(message);
        }
    }

    @Override
    public void onDevEvent(String devId, DevResult result) {

    }

    /**
     * Executes the blocking bind steps on bindThread. cancelled is set from the main thread by
     * releaseBindHandler and is only checked after each platform call returns, so a cancel takes
     * effect at the next check after the running call finishes.
     */
    class BindHandler extends Handler {

        private boolean running;

        private boolean cancelled;

        private int resultCode;

        private BindHandler(Looper looper) {
            super(looper);
            running = true;
        }

        @Override
        public void handleMessage(Message message) {
            // Steps run strictly in order and each gate also rechecks cancelled: wait online, then
            // force unbind, then bind. A failing step posts its own error message before returning
            // false; a cancelled step posts nothing.
            if (message.what == E_HANDLE_BIND_DEV) {
                cancelled = false;
                resultCode = (int) message.obj;

                // 等待设备在线
                if (waitDeviceOnline() && !cancelled) {
                    // 强行解绑设备
                    if (forceUnbind() && !cancelled) {

                        // stage is moved before bindDevice so a timeout or failure during the bind
                        // reports STAGE_START_BIND_DEV.
                        stage = STAGE_START_BIND_DEV;

                        // 主动绑定设备
                        int status = mPlatModule.bindDevice(deviceInfo.devUid,
                                true, deviceInfo.devName,
                                deviceInfo.devType).getResponseCode();

                        // 拉取用户设备列表
                        mPlatModule.fetchDeviceList();

                        Message msg = Message.obtain();
                        msg.what = E_START_BIND_DEV;
                        msg.arg1 = status;

                        // status 0 leaves arg2 at 0 and UiHandler treats arg1 0 as success.
                        // Otherwise -10101 with resultCode 0 and hard-unbind support gives
                        // DIALOG_CASE_SELECT_WIFI, -10091 gives DIALOG_CASE_BIND_SELF, and any
                        // other code, e.g. -10101 with resultCode 1, gives
                        // DIALOG_CASE_BIND_FACTORY, which shows a toast and a failed result.
                        if (status != 0) {
                            if (status == DIALOG_CASE_UNBIND_FACTORY
                                    && 0 == resultCode
                                    && deviceInfo.isSupportHardUnbind) {
                                msg.arg2 = DIALOG_CASE_SELECT_WIFI;
                            } else if (status == DIALOG_CASE_CONFIRM_FACTORY) {
                                msg.arg2 = DIALOG_CASE_BIND_SELF;
                            } else {
                                msg.arg2 = DIALOG_CASE_BIND_FACTORY;
                            }
                        }
                        uiHandler.sendMessage(msg);
                    }
                }
                Logger.log("ScanHandler", "handleMessage quit::" + this);
            }
        }

        /**
         * 等待设备上线
         */
        private boolean waitDeviceOnline() {
            // Polls queryDeviceStatus until the device reports online (true), the platform returns
            // a non-zero code (posts E_QUERY_DEV_ONLINE with that code, false) or cancelled is set
            // (false). The next query starts as soon as the previous one returns, so any pacing
            // comes from queryDeviceStatus itself; e.g. two offline answers then an online one
            // make three calls and return true.
            if (running) {
                stage = STAGE_QUERY_DEV_ONLINE;

                do {
                    // 查询设备是否在线
                    PlatResult result = mPlatModule.queryDeviceStatus(deviceInfo.devUid);

                    stage = 302;
                    if (cancelled) {
                        return false;
                    }

                    // 设备查询成功
                    if (result.getResponseCode() == 0) {
                        // 设备已在线
                        if (((QueryDeviceNetOnlineResult) result).isOnline) {
                            return true;
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = E_QUERY_DEV_ONLINE;
                        message.arg1 = result.getResponseCode();
                        uiHandler.sendMessage(message);

                        return false;
                    }
                } while (!cancelled);
                return false;
            }
            return true;
        }

        /**
         * 强行解绑设备
         */
        private boolean forceUnbind() {
            // Always tells the view that binding has begun, then calls forceUnbindDev only when
            // resultCode is 1 and the device supports hard unbind; otherwise it returns true
            // without a platform call.
            uiHandler.sendEmptyMessage(E_VIEW_START_BIND);
            Logger.log("ScanHandler", "forceUnbindDev::" + this + ";" + cancelled);

            if (resultCode == 1 && deviceInfo.isSupportHardUnbind) {
                stage = STAGE_FORCE_UNBIND_DEV;

                // 强制解绑设备
                PlatResult result = mPlatModule.forceUnbindDev(deviceInfo.devUid);
                if (cancelled) {
                    return false;
                }

                int code = result.getResponseCode();
                // -10093 is accepted alongside 0 as a result that lets the bind go ahead; any
                // other code is posted as E_FORCE_UNBIND_DEV and ends the flow.
                if (code == 0 || code == -10093) {
                    return true;
                } else {
                    Message message = Message.obtain();
                    message.what = E_FORCE_UNBIND_DEV;
                    message.arg1 = result.getResponseCode();
                    uiHandler.sendMessage(message);

                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 主线程消息处理
     */
    class UiHandler extends Handler {
        final AddQrScanPresenterT presenter = AddQrScanPresenterT.this;

        /**
         * All scan and bind state changes and every view call happen in handleMessage, on the
         * looper passed here, which init makes the main looper.
         */
        private UiHandler(Looper looper) {
            super(looper);
        }

        /**
         * stopScanLan only posts E_STOP_SCAN, so the search actually stops after this message; the
         * timeout is removed at once and matched is cleared so a later search can accept a new
         * device.
         */
        private void resetScanState() {
            AddQrScanPresenterT.this.stopScanLan();
            AddQrScanPresenterT.this.uiHandler.removeMessages(E_TIME_OUT_SCAN);
            AddQrScanPresenterT.this.matched = false;
        }

        /**
         * Does nothing when no worker exists. cancelled makes a running BindHandler stop at its
         * next check, pending messages are dropped and the looper quits after its current message;
         * the fields are nulled so E_HANDLE_BIND_DEV always builds a new thread.
         */
        private void releaseBindHandler() {
            if (AddQrScanPresenterT.this.bindThread != null &&
                    AddQrScanPresenterT.this.bindHandler != null) {
                AddQrScanPresenterT.this.bindHandler.cancelled = true;
                AddQrScanPresenterT.this.bindHandler.removeCallbacksAndMessages(null);
                AddQrScanPresenterT.this.bindThread.quit();

                AddQrScanPresenterT.this.bindHandler = null;
                AddQrScanPresenterT.this.bindThread = null;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Ignored while scanning. released is cleared so the flow can report to the view
                // again, and the searching screen is shown only when no device is matched yet. The
                // timeout is scheduled for (int) 121000f, that is 121000 ms.
                case E_START_SCAN:
                    if (!AddQrScanPresenterT.this.scanning) {
                        AddQrScanPresenterT.this.released = false;

                        Logger.log("ScanHandler", "E_START_SCAN,isMatch="
                                + AddQrScanPresenterT.this.matched);
                        if (!AddQrScanPresenterT.this.matched) {
                            AddQrScanPresenterT.this.stage = STAGE_LAN_SEARCH;
                            AddQrScanPresenterT.this.mView.showDeviceSearching();
                        }

                        String devId = AddQrScanPresenterT.this.deviceInfo.devUid;
                        DeviceBinder.getInstance().startSearch(devId, AddQrScanPresenterT.this);
                        AddQrScanPresenterT.this.uiHandler.sendEmptyMessageDelayed(E_TIME_OUT_SCAN,
                                (int) SCAN_MAX_TIMEOUT);

                        AddQrScanPresenterT.this.scanning = true;
                    }
                    break;
                case E_STOP_SCAN:
                    // The timeout is kept when a device is matched, so the same 121000 ms limit
                    // also bounds the bind phase until a result message runs resetScanState.
                    if (AddQrScanPresenterT.this.scanning) {
                        Logger.log("ScanHandler", "E_STOP_SCAN,isMatch="
                                + AddQrScanPresenterT.this.matched);
                        DeviceBinder.getInstance().stopSearch();

                        AddQrScanPresenterT.this.scanning = false;
                        if (!AddQrScanPresenterT.this.matched) {
                            AddQrScanPresenterT.this.uiHandler.removeMessages(E_TIME_OUT_SCAN);
                        }
                    }
                    break;
                case E_RELEASE_SCAN:
                    Logger.log("ScanHandler",
                            "E_RELEASE_SCAN quit::" + AddQrScanPresenterT.this.bindHandler);
                    // released is set first, so result messages already queued from the worker or
                    // DeviceBinder still run their cleanup but skip all view calls.
                    AddQrScanPresenterT.this.released = true;

                    // 1.重置扫描流程
                    resetScanState();

                    // 2.退出并释放局域绑定线程
                    releaseBindHandler();

                    // 3.退出并释放局域网
                    LanScan.getInstance().release();
                    break;
                case E_TIME_OUT_SCAN:
                    // Tears down search and worker and reports the stage reached, e.g.
                    // showBindFailed(301) if the first online query never returned.
                    Logger.log("ScanHandler", "E_TIME_OUT_SCAN ,isRelease=" + released);

                    resetScanState();
                    releaseBindHandler();

                    if (!AddQrScanPresenterT.this.released) {
                        AddQrScanPresenterT.this.mView.showBindFailed(stage);
                    }
                    break;
                case E_VIEW_DEV_REPORT:
                    Logger.log("ScanHandler", "E_VIEW_DEV_REPORT ,isRelease=" + released);
                    if (!AddQrScanPresenterT.this.released) {
                        AddQrScanPresenterT.this.mView.showWifiStepOne();
                    }
                    break;
                case E_VIEW_START_BIND:
                    Logger.log("ScanHandler", "E_VIEW_START_BIND ,isRelease=" + released);
                    if (!AddQrScanPresenterT.this.released) {
                        AddQrScanPresenterT.this.mView.showWifiConnecting();
                    }
                    break;
                case E_HANDLE_BIND_DEV:
                    Logger.log("ScanHandler", "E_HANDLE_BIND_DEV quit::" + AddQrScanPresenterT.this.bindHandler
                            + ",isRelease=" + released);
                    // Any earlier worker is cancelled first, so bindHandler only ever refers to
                    // the newest one. getLooper blocks until the new thread's looper is ready, and
                    // msg.obj, the reported state, is handed on unchanged.
                    releaseBindHandler();

                    if (!AddQrScanPresenterT.this.released) {
                        AddQrScanPresenterT.this.bindThread = new HandlerThread("ADD_QR");
                        AddQrScanPresenterT.this.bindThread.start();

                        AddQrScanPresenterT.this.bindHandler = new BindHandler(AddQrScanPresenterT.this.bindThread.getLooper());
                        Message message = Message.obtain();
                        message.what = E_HANDLE_BIND_DEV;
                        message.obj = msg.obj;
                        bindHandler.sendMessage(message);
                    }
                    break;
                // resetScanState and releaseBindHandler run before the released check, so the
                // timeout and worker are cleared even after release. arg1 0 means success;
                // otherwise arg2 picks the reaction.
                case E_START_BIND_DEV:
                    Logger.log("ScanHandler", "E_START_BIND_DEV ,isRelease=" + released);
                    // 1.重置扫描流程
                    resetScanState();

                    // 2.退出并释放局域绑定线程
                    releaseBindHandler();

                    if (!AddQrScanPresenterT.this.released) {
                        if (msg.arg1 == 0) {
                            // 跳转到[设备绑定成功]界面
                            AddQrScanPresenterT.this.mView.showBindResult(true, stage);
                        } else {
                            switch (msg.arg2) {
                                // 非当前用户绑定的设备
                                case DIALOG_CASE_SELECT_WIFI:
                                    // Both dialogs are non-cancelable, so back presses and outside
                                    // touches do not close them; the confirm button's listener
                                    // receives this handler and the dialog.
                                    final Dialog wifiConfigDialog = new Dialog(mActivity, R.style.Dialog_FS);
                                    wifiConfigDialog.setCancelable(false);
                                    wifiConfigDialog.setCanceledOnTouchOutside(false);
                                    View selectWifiView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
                                    wifiConfigDialog.setContentView(selectWifiView);
                                    selectWifiView.findViewById(R.id.btn_confirm).setOnClickListener(new AddQrWifiSelectListener(this, wifiConfigDialog));
                                    wifiConfigDialog.show();
                                    break;
                                // 当前用户绑定的设备
                                case DIALOG_CASE_BIND_SELF:
                                    final Dialog alreadyBindYourSelf = new Dialog(mActivity, R.style.Dialog_FS);
                                    alreadyBindYourSelf.setCancelable(false);
                                    alreadyBindYourSelf.setCanceledOnTouchOutside(false);
                                    View bindSelfView = View.inflate(mActivity, R.layout.dialog_dev_un_reset, null);
                                    // The same layout as the previous dialog is reused; only its
                                    // message text is replaced for the already-bound case.
                                    TextView tvBindMsg = (TextView) bindSelfView.findViewById(R.id.tv_msg);
                                    tvBindMsg.setText(R.string.dev_already_bind_yourself);
                                    alreadyBindYourSelf.setContentView(bindSelfView);
                                    bindSelfView.findViewById(R.id.btn_confirm).setOnClickListener(new AddQrMainListener(this, alreadyBindYourSelf));
                                    alreadyBindYourSelf.show();
                                    break;
                                case DIALOG_CASE_CONFIRM:
                                    AddQrScanPresenterT.this.mView.goToMainAndFinish();
                                    break;
                                case DIALOG_CASE_BIND_FACTORY:
                                default:
                                    // The toast joins the text for the platform code in arg1 with
                                    // msg.what, which is always 204 in this case.
                                    AddQrScanPresenterT.this.showToast(ErrorMessages.getMessage(msg.arg1) + ":" + msg.what);
                                    AddQrScanPresenterT.this.mView.showBindResult(false, stage);
                            }
                        }
                    }
                    break;
                case E_QUERY_DEV_ONLINE:
                // Errors from the worker: arg1 carries the failing platform code, and msg.what,
                // 202 or 203, ends the toast text.
                case E_FORCE_UNBIND_DEV:
                    Logger.log("ScanHandler", "E_QUERY_DEV_ONLINE E_FORCE_UNBIND_DEV ,isRelease=" + released);
                    resetScanState();
                    releaseBindHandler();

                    if (!AddQrScanPresenterT.this.released) {
                        AddQrScanPresenterT.this.showToast(ErrorMessages.getMessage(msg.arg1) + ":" + msg.what);
                        AddQrScanPresenterT.this.mView.showBindResult(false, stage);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
