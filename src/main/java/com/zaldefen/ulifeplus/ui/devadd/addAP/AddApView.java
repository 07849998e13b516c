/*
 * Screen callbacks; AddApMessageHandler calls the timeout, hard-unbind and Wi-Fi-setting ones.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

interface AddApView {
    void showLoading(boolean loading);

    void showSettingWifiView(String mSsiddsff);

    void showScanDevTimeOut();

    void showNeedHardUnbind();

    void showWifiConnecting();

    void showScanning();
}
