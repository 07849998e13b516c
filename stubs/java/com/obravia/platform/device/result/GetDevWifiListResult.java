// Stand-in for the camera SDK's reply listing the Wi-Fi networks the device sees.
package com.obravia.platform.device.result;

import java.util.List;

import app.device.session.wifi.model.WifiInfo2;

public class GetDevWifiListResult extends DevResult {
    List<WifiInfo2> wifiList;

    public List<WifiInfo2> getDevWifiInfoList() {
        return wifiList;
    }
}
