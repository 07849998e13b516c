/*
 * Runs the access point add flow on two handlers, both created in initScan: mainHandler on the
 * main looper and scanHandler on its own HandlerThread. startScan posts message 7 to mainHandler
 * 180000 ms ahead. Depending on scanState it then posts 6 to mainHandler, or resets state and
 * posts 1 to scanHandler. In state 102, platform events move the flow on. An online registration
 * check leads to a forced unbind or straight to a bind, and a successful bind tells the view to
 * show success. Failures show an error and the failed view.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.obravia.platform.api.result.BindSmartDeviceResult;
import com.obravia.platform.api.result.CheckDeviceRegisterResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.WifiConnector;
import ulife.zaldefen.com.loglib.Logger;

public class AddAPPresenter extends BasePresenter<AddApView> implements AddApPresenterContract {
    WifiConnector lanScanner;
    Handler mainHandler;
    private Handler scanHandler;
    /**
     * stopScanLan sets this to 101. startScan and OnPlatformEvent branch on whether it equals 102.
     */
    int scanState;
    /**
     * Equals the 180000 ms delay written out in startScan for message 7.
     */
    final int scanTimeoutMillis = 180000;
    private HandlerThread scanThread;
    WifiManager wifiManager;

    @Override
    public void OnPlatformEvent(PlatResult msg) {
        int result;

        // Platform events are only handled in scan state 102.
        if (scanState != 102) {
            return;
        }
        PlatResult.PlatCmd cmd = msg.getPlatCmd();
        result = msg.getResponseCode();

        if (PlatResult.PlatCmd.bindSmartDevice == cmd) {

            // Replies about any other device id are dropped. A matching reply with a non-zero code
            // falls through to the error toast below.
            if (! TextUtils.equals(((BindSmartDeviceResult) msg).getBindDeviceId(), AddDeviceInfo.getInfo().devUid)) {
                return;
            }
            if (result == 0) {
                mView.showLoading(true);
                return;
            }
        } else if (PlatResult.PlatCmd.checkDeviceRegister == cmd) {
            // A failed check and an offline device both just post message 6. Neither shows an
            // error.
            if (result != 0) {
                mainHandler.sendEmptyMessage(6);
            } else {
                CheckDeviceRegisterResult result1 = (CheckDeviceRegisterResult) msg;
                if (! TextUtils.equals(result1.deviceId, AddDeviceInfo.getInfo().devUid)) {
                    return;
                }
                if (! result1.isOnline) {
                    mainHandler.sendEmptyMessage(6);
                } else {
                    // Once the device is online, message 7 is withdrawn before the unbind or bind
                    // starts.
                    mainHandler.removeMessages(7);
                    mView.showScanning();
                    // A device that supports hard unbind and is not yet unbound is unbound first.
                    // The forceUnbindDevice reply then leads to the bind.
                    if (AddDeviceInfo.getInfo().isSupportHardUnbind && !AddDeviceInfo.getInfo().isUnbind) {
                        mPlatModule.forceUnbindDevice(AddDeviceInfo.getInfo().devUid);
                    } else {
                        String qrKey = AddDeviceInfo.getInfo().devName;
                        int type = AddDeviceInfo.getInfo().devType;
                        mPlatModule.bindSmartDevice(AddDeviceInfo.getInfo().devUid, true, qrKey, type);
                    }
                }
            }
            return;
        } else if (PlatResult.PlatCmd.forceUnbindDevice == cmd) {
            // -10093 is treated like 0 here, so the bind still follows. Any other code falls
            // through to the error path.
            if (result == 0 || result == - 10093) {
                String qrKey = AddDeviceInfo.getInfo().devName;
                int type = AddDeviceInfo.getInfo().devType;
                mPlatModule.bindSmartDevice(AddDeviceInfo.getInfo().devUid, true, qrKey, type);
                return;
            }
        } else
            return;

        // Reached by a failed bind or a failed forced unbind. The code's message is shown and
        // showLoading(false) closes the screen.
        showToast(ErrorMessages.getMessage(result));
        mView.showLoading(false);
    }

    public void initScan() {
        wifiManager = (WifiManager) UlifeplusApp.instance.getSystemService(Context.WIFI_SERVICE);
        lanScanner = new WifiConnector(wifiManager);
        mainHandler = new AddApMessageHandler(this, Looper.getMainLooper());
        // Messages for scanHandler run on this background thread, off the main thread.
        scanThread = new HandlerThread("ADD_AP");
        scanThread.start();
        scanHandler = new AddApScanHandler(this, scanThread.getLooper());
    }

    @Override
    public void onDevEvent(String p0, DevResult p1) {
        // not use
    }

    @Override
    public void onNetConnectChanged(int state) {
        super.onNetConnectChanged(state);
    }

    public void releaseScanLan() {
        Logger.log();
        scanHandler.removeCallbacksAndMessages(null);
        // quitSafely stops the looper once messages already due are done. After this, scanHandler
        // no longer runs posts, so the flow needs initScan again.
        scanThread.quitSafely();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void startScan() {
        Logger.log(new Object[]{"AddApPresenter1",
                "startScan"});
        // In state 102 the main handler restarts the flow: message 7 is re-armed for a fresh
        // 180000 ms and message 6 is sent now. In any other state, stopScanLan resets to 101 and
        // the scan thread gets message 1.
        if (scanState == 102) {
            mView.showWifiConnecting();
            mainHandler.removeMessages(7);
            mainHandler.sendEmptyMessageDelayed(7, 180000);
            mainHandler.sendEmptyMessage(6);
        } else {
            stopScanLan();
            mView.showWifiConnecting();
            mainHandler.sendEmptyMessageDelayed(7, 180000);
            scanHandler.sendEmptyMessage(1);
        }
    }

    public void stopScanLan() {
        Logger.log();
        // Drops every pending message and callback on both handlers, message 7 included.
        mainHandler.removeCallbacksAndMessages(null);
        scanState = 101;
        scanHandler.removeCallbacksAndMessages(null);
    }
}
