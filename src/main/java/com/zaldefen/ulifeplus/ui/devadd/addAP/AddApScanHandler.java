/*
 * Runs the hotspot-based add sequence when message 1 arrives: find the device hotspot in Wi-Fi
 * scan results, join it, find the device on the LAN, send it the target Wi-Fi credentials, then
 * wait for the phone to leave the hotspot. Every step polls while presenter.scanState stays 100,
 * so another thread stops a run by changing that state. Each run blocks this handler's looper for
 * seconds per poll. A failing step leaves its code in errorCode, and the outcome goes to
 * presenter.mainHandler as a message code.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zaldefen.lan.LanDevice;
import com.zaldefen.ulifeplus.util.DeviceBinder;
import com.zaldefen.ulifeplus.util.WifiConnector;
import com.zaldefen.ulifeplus.util.WifiUtils;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

import java.util.List;

//scan的线程
class AddApScanHandler extends Handler {
    /**
     * Set by findDeviceAp; connectDeviceAp and the final wait loop compare the current SSID with
     * its SSID.
     */
    private ScanResult deviceAp; //设备热点的扫描结果
    /**
     * Set by searchLanDevice and used by configDeviceWifi to send the Wi-Fi settings.
     */
    private LanDevice lanDevice;
    /**
     * Code 2 to 5 of the step that failed; handleMessage posts it as the message code.
     */
    private int errorCode;//错误码
    final AddAPPresenter presenter;

    AddApScanHandler(AddAPPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    //连接设备热点，重试10次后通知界面
    private boolean connectDeviceAp() {
        int retry = 0;
        while (this.presenter.scanState == 100) {
            retry++;
            // Checked before each attempt, so an already joined hotspot returns true at once;
            // configDeviceWifi relies on this when it calls again.
            if (TextUtils.equals(WifiConnector.getCurrentSsid(this.presenter.mActivity), this.deviceAp.SSID))
                return true;
            //尝试连接指定ssid的wifi
            this.presenter.lanScanner.connect(this.deviceAp.SSID, "", WifiConnector.getSecurity(
                    this.presenter.mActivity, this.deviceAp.SSID));
            SystemClock.sleep(3000L);
            // Passes 1 to 10 just retry; on pass 11, after about 33 s of waiting, one last SSID
            // check decides.
            if (retry <= 10)
                continue;
            if (TextUtils.equals(WifiConnector.getCurrentSsid(this.presenter.mActivity), this.deviceAp.SSID))
                return true;
            Message message = this.presenter.mainHandler.obtainMessage();
            message.what = 9;
            message.obj = this.deviceAp;
            this.presenter.mainHandler.sendMessage(message);
            break;
        }
        errorCode = 3;
        return false;
    }

    //在wifi扫描结果中查找设备热点
    private boolean findDeviceAp() {
        while (this.presenter.scanState == 100) {
            List<ScanResult> scanResults = WifiUtils.filterVrNetworks(this.presenter.wifiManager.getScanResults());
            try {
                // Characters 8 to 22 of devUid (15 characters) must appear in the SSID; a devUid
                // shorter than 23 characters throws and ends the search with code 2.
                String deviceSuffix = AddDeviceInfo.getInfo().devUid.substring(8, 23);
                for (ScanResult scanResult : scanResults) {
                    if (scanResult.SSID.contains(deviceSuffix)) {
                        this.deviceAp = scanResult;
                        return true;
                    }
                }
            } catch (Exception e) {
                break;
            }
            // Waits 5 s, then requests a fresh scan only if the run was not stopped meanwhile.
            SystemClock.sleep(5000L);
            if (this.presenter.scanState == 100)
                this.presenter.wifiManager.startScan();
        }
        errorCode = 2;//没有匹配设备ssid
        return false;
    }

    //在局域网中搜索设备
    private boolean searchLanDevice() {
        DeviceBinder.init(this.presenter.mActivity);
        while (this.presenter.scanState == 100) {
            LanDevice device = DeviceBinder.searchDevice(AddDeviceInfo.getInfo().devUid, 0);
            if ((device != null) && (TextUtils.equals(device.szDevID, AddDeviceInfo.getInfo().devUid))) {
                this.lanDevice = device;
                // A device reporting ybindFlag 0, not yet unbound, on a model that supports hard
                // unbinding triggers message 8 instead of continuing.
                if ((device.ybindFlag == 0) && (!AddDeviceInfo.getInfo().isUnbind) && (AddDeviceInfo.getInfo().isSupportHardUnbind)) {
                    DeviceBinder.release();
                    this.presenter.mainHandler.sendEmptyMessage(8);
                    return false;
                }
                // The binder is released on every exit from this method.
                DeviceBinder.release();
                return true;
            }
        }
        DeviceBinder.release();
        errorCode = 4;
        return false;
    }

    //把目标wifi发送给设备
    private boolean configDeviceWifi() {
        if (this.presenter.scanState == 100 && connectDeviceAp()) {
            // Stored in AddDeviceInfo so later steps can reach the device connection.
            this.lanDevice.getConnection().setDeviceWifi(AddDeviceInfo.getInfo().ssid, AddDeviceInfo.getInfo().wifiPsw, 1);
            AddDeviceInfo.getInfo().mLanDevice = this.lanDevice;
            return true;
        }
        this.errorCode = 5;
        return false;
    }

    public void handleMessage(Message message) {
        if (1 == message.what) {
            this.presenter.scanState = 100;
            Handler handler;
            int what;
            // Short-circuits: the first step returning false skips the rest, and its errorCode is
            // reported.
            if (findDeviceAp() && connectDeviceAp() && searchLanDevice() && configDeviceWifi()) {
                String wifiSsid = AddDeviceInfo.getInfo().ssid;
                String wifiPsw = AddDeviceInfo.getInfo().wifiPsw;
                //等待手机断开设备热点，最多40秒
                for (int index = 0; index < 40; index++) {
                    if (this.presenter.scanState != 100)
                        return;
                    // Leaving the hotspot within 40 checks, one per second, counts as success and
                    // sends 6; otherwise message 10 follows.
                    if (!TextUtils.equals(WifiConnector.getCurrentSsid(this.presenter.mActivity), this.deviceAp.SSID)) {
                        this.presenter.scanState = 102;
                        this.presenter.mainHandler.sendEmptyMessage(6);
                        return;
                    }
                    SystemClock.sleep(1000L);
                }
                handler = this.presenter.mainHandler;
                what = 10;
            } else {
                // A run stopped from outside (timeout, retry, screen closed) posts nothing.
                if (this.presenter.scanState != 100)
                    return;
                // Marks the run as finished with an error before posting the code.
                this.presenter.scanState = 103;
                handler = this.presenter.mainHandler;
                what = this.errorCode;
            }
            handler.sendEmptyMessage(what);
        }
    }
}
