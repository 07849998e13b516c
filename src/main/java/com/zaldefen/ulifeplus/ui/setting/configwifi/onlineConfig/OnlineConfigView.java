/*
 * Single view callback, receiving the device's Wi-Fi list after empty names are dropped and
 * sorting.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import app.device.session.wifi.model.WifiInfo2;

import java.util.List;

interface OnlineConfigView {
    void showWifiList(List<WifiInfo2> devWifiList);
}
