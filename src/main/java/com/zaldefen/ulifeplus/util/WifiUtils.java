/*
 * Static Wi-Fi helpers. They strip quotes from an SSID, keep only scan results whose SSID contains
 * "VR-" and is 19 characters long, and decide whether the current connection is on 5 GHz.
 */
package com.zaldefen.ulifeplus.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(9)
public class WifiUtils {
    private static final WifiUtils instance = new WifiUtils();

    /**
     * Removes one pair of surrounding double quotes, so "\"Home\"" becomes "Home". A single quote
     * character on its own is returned unchanged.
     */
    public static String stripQuotes(String str) {
        if (str == null) {
            return null;
        }
        int length = str.length();
        if (length > 1 && str.charAt(0) == '\"' && str.charAt(length - 1) == '\"') {
            return str.substring(1, length - 1);
        }
        return str;
    }

    /**
     * Builds a new list, so the input is not modified. The kept results are then passed to
     * AppUtils.removeDuplicates.
     */
    public static List<ScanResult> filterVrNetworks(List<ScanResult> list) {
        List<ScanResult> filtered = new ArrayList<>();
        for (ScanResult scanResult : list) {
            if (scanResult.SSID.contains("VR-") && scanResult.SSID.length() == 19) {
                filtered.add(scanResult);
            }
        }
        AppUtils.removeDuplicates(filtered);
        return filtered;
    }

    /**
     * Above SDK 21 the frequency comes straight from WifiInfo. Otherwise it is the first scan
     * result whose SSID equals the connected name with its quotes stripped. With no match the
     * frequency stays 0, which counts as not 5 GHz; only values strictly between 4900 and 5900 MHz
     * return true.
     */
    public static boolean is5GhzConnected(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int frequency = 0;
	    if (Build.VERSION.SDK_INT > 21) {
		    frequency = wifiInfo.getFrequency();
	    } else {
		    // Look up the connected network's frequency in the scan results
		    String ssid = wifiInfo.getSSID();
		    if (ssid != null && ssid.length() > 2) {
			    String name = ssid.substring(1, ssid.length() - 1);
			    Iterator<ScanResult> iterator = wifiManager.getScanResults().iterator();
			    while (iterator.hasNext()) {
				    ScanResult result = iterator.next();
				    if (result.SSID.equals(name)) {
					    frequency = result.frequency;
					    break;
				    }
			    }
		    }
	    }
        return frequency > 4900 && frequency < 5900;
    }
}
