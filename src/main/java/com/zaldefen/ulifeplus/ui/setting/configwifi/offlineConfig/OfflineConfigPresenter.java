/*
 * Turns the offline form's input into stored device-add data and keeps the SSID field in step with
 * the phone's current Wi-Fi. connectWifi saves the SSID, password and device id into the shared
 * AddDeviceInfo. When the phone is on that same SSID, it also records the BSSID, IP, MAC and
 * channel, then tells the view to move on. refreshWifiState runs on resume and on network changes,
 * and blanks the SSID for 5 GHz or unknown networks.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.WifiHelper;
import com.zaldefen.ulifeplus.util.WifiUtils;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

public class OfflineConfigPresenter extends BasePresenter<OfflineConfigView>
        implements OfflineConfigPresenterContract {

    public void connectWifi(String ssid, String pwd) {
        // An empty SSID shows a toast and stores nothing.
        if (TextUtils.isEmpty(ssid)) {
            showToast(mActivity.getString(R.string.ssid_empty));
            return;
        }
        AddDeviceInfo.getInfo().ssid = ssid;
        AddDeviceInfo.getInfo().wifiPsw = pwd;
        // AddDeviceInfo.devUid is what the AP search later matches as a substring of scanned
        // SSIDs.
        AddDeviceInfo.getInfo().devUid = mDeviceId;

        //获取本地手机的bssid
        WifiHelper wifiHelper = new WifiHelper(mActivity);
        WifiInfo wifiInfo = wifiHelper.refreshConnectionInfo();
        // Android reports the SSID in quotes, so they are stripped before comparing. If the phone
        // is on another network, the earlier network details in AddDeviceInfo are left as they
        // were.
        if (wifiInfo != null && TextUtils.equals(ssid, WifiUtils.stripQuotes(wifiInfo.getSSID()))) {
            AddDeviceInfo.getInfo().bssid = wifiHelper.getBssid();
            AddDeviceInfo.getInfo().localIp = wifiHelper.getIpAddress();
            AddDeviceInfo.getInfo().phoneMac = wifiHelper.getMacAddress();
            AddDeviceInfo.getInfo().channel = WifiHelper.getCurrentChannel(mActivity);
        }
        mView.showLoading();
    }

    /**
     * 更新 Wi-Fi 状态
     * 如果当前处于 5GHz，显示已连接 5GHz，否则仅返回 ＳＳＩＤ
     */
    public void refreshWifiState() {
        WifiHelper wifiHelper = new WifiHelper(mActivity);
        // Without connection info the view is left unchanged.
        if (wifiHelper.refreshConnectionInfo() != null) {
            String ssid = WifiUtils.stripQuotes(wifiHelper.refreshConnectionInfo().getSSID());
            // && binds tighter than ||, so this reads (non-empty and contains "5G") or connected
            // at 5 GHz. For example, "Home-5G" yields the 5G result even on 2.4 GHz.
            if (!TextUtils.isEmpty(ssid) && ssid.contains("5G") || WifiUtils.is5GhzConnected(mActivity)) {
                mView.showConfigResult(null, true);
            } else if (TextUtils.equals(ssid, "<unknown ssid>")) {
                mView.showConfigResult(null, false);
            } else {
                mView.showConfigResult(ssid, false);
            }
        }
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    @Override
    public void onDevEvent(String disasterDevId, DevResult result) {

    }

    @Override
    public void onNetConnectChanged(int connected) {
        super.onNetConnectChanged(connected);
        // Keeps the form in step when connectivity changes while the screen is open.
        refreshWifiState();
    }
}
