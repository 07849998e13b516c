/*
 * Turns the codes that AddApScanHandler posts to the presenter's main handler into screen updates
 * while a device is added over its own hotspot. Every message is ignored while the presenter has
 * no view. Messages 8, 9 and 10 first remove any queued message 7, so a late scan timeout cannot
 * replace a result already on screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

class AddApMessageHandler extends Handler {
    final AddAPPresenter presenter;

    AddApMessageHandler(AddAPPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    public void handleMessage(Message message) {
        if (this.presenter.mView == null) {
            return;
        }
        switch (message.what) {
            default:
                break;
            case 8: //设备未解绑，需要硬解绑
                // Without this, a pending 7 would call stopScanLan and show the timeout view over
                // the hard-unbind prompt.
                this.presenter.mainHandler.removeMessages(7);
                presenter.mView.showNeedHardUnbind();
                break;
            case 7://扫描指定SSID设备超时
                this.presenter.stopScanLan();
                presenter.mView.showScanDevTimeOut();
                break;
            case 9: //连接的wifi不是目标wifi
                this.presenter.mainHandler.removeMessages(7);
                // obj is the hotspot ScanResult sent by AddApScanHandler; its SSID is appended
                // directly after the ap_retry text.
                ScanResult scanResult = (ScanResult) message.obj;
                presenter.mView.showSettingWifiView(this.presenter.mActivity.getResources().getString(R.string.ap_retry) + scanResult.SSID);
                break;
            case 10: //设备连接目标wifi超时
            {
                // Any state other than 100 ends the scan handler's polling loops.
                presenter.scanState = 102;
                this.presenter.mainHandler.removeMessages(7);
                String str = this.presenter.mActivity.getResources().getString(R.string.ap_wifi_retry);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = AddDeviceInfo.getInfo().ssid;
                // ap_wifi_retry has one format slot, filled with the target Wi-Fi SSID stored in
                // AddDeviceInfo.
                presenter.mView.showSettingWifiView(String.format(str, formatArgs));
                break;
            }
            case 6: //手机已断开设备热点
            {
                // Only starts the registration check for devUid; nothing here waits for its
                // answer.
                presenter.mPlatModule.checkDeviceRegister(AddDeviceInfo.getInfo().devUid);
                break;
            }
            case 2: //没有匹配设备SSID
            case 3: //连接设备wifi失败
            case 4: //组播匹配失败
            case 5: //设置设备wifi失败
                // The raw code is shown, e.g. "error=4" after a multicast match failure.
                presenter.showToast("error=" + message.what);
                break;
        }
    }
}
