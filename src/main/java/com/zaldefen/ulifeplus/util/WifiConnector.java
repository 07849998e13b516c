package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Joins the phone to a given Wi-Fi network (e.g. a camera's own hotspot).
 */
public class WifiConnector {

    /** Security types as getSecurity gives them and connect takes them. */
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_WPA = 2;

    private final WifiManager wifiManager;

    public WifiConnector(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The SSID the phone is on, without quotes; null when unknown. */
    public static String getCurrentSsid(Context context) {
        WifiManager wm = wifi(context);
        return wm == null || wm.getConnectionInfo() == null ? null
                : WifiUtils.stripQuotes(wm.getConnectionInfo().getSSID());
    }

    /** The security type of the network of that SSID in the last scan (none when not seen). */
    public static int getSecurity(Context context, String ssid) {
        WifiManager wm = wifi(context);
        List<ScanResult> results = wm == null ? null : wm.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID != null && result.SSID.equals(ssid)) {
                    String caps = String.valueOf(result.capabilities);
                    if (caps.contains("WEP")) {
                        return SECURITY_WEP;
                    }
                    return caps.contains("PSK") || caps.contains("EAP") ? SECURITY_WPA : SECURITY_NONE;
                }
            }
        }
        return SECURITY_NONE;
    }

    public void connect(String ssid, String password, int security) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (security == SECURITY_WPA) {
            config.preSharedKey = "\"" + password + "\"";
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            if (security == SECURITY_WEP) {
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
            }
        }
        wifiManager.setWifiEnabled(true);
        int networkId = wifiManager.addNetwork(config);
        if (networkId != -1) {
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        }
    }
}
