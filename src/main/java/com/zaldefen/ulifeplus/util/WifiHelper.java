/*
 * Wi-Fi helpers built on WifiManager. One static function maps a frequency in MHz to a channel
 * number, and another finds the channel of the current connection. Instance getters read a cached
 * WifiInfo that stays null, giving "NULL" or 0, until refreshConnectionInfo is called.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiHelper {
	private WifiManager wifiManager = null;
	private WifiInfo connectionInfo = null;
	private List<ScanResult> scanResults = null;
	private List<WifiConfiguration> configuredNetworks = null;
	private WifiManager.WifiLock wifiLock = null;

	public WifiHelper(Context calContext) {
		wifiManager = (WifiManager) calContext
				.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Listed frequencies map directly. Any other value from 5160 to 5885 MHz uses (f - 5000) / 5,
	 * so 5180 gives 36. Everything else gives -1.
	 */
	public static int frequencyToChannel(int frequency) {
		switch (frequency) {
		case 2412:
			return 1;
		case 2417:
			return 2;
		case 2422:
			return 3;
		case 2427:
			return 4;
		case 2432:
			return 5;
		case 2437:
			return 6;
		case 2442:
			return 7;
		case 2447:
			return 8;
		case 2452:
			return 9;
		case 2457:
			return 10;
		case 2462:
			return 11;
		case 2467:
			return 12;
		case 2472:
			return 13;
		case 2484:
			return 14;
		case 5745:
			return 149;
		case 5765:
			return 153;
		case 5785:
			return 157;
		case 5805:
			return 161;
		case 5825:
			return 165;
		}
		if (frequency >= 5160 && frequency <= 5885) {
			return (frequency - 5000) / 5;
		}
		return -1;
	}
	/**
	 * Finds the scan result whose BSSID and SSID match the connection and converts its frequency.
	 * It strips the first and last character of the connected SSID, which assumes it is quoted.
	 * Returns -1 if nothing matches.
	 */
	public static int getCurrentChannel(Context context)
	{
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		for(ScanResult result : wifiManager.getScanResults()){
			if(result.BSSID.equalsIgnoreCase(wifiInfo.getBSSID())
					&& result.SSID.equalsIgnoreCase(wifiInfo.getSSID().substring(1,wifiInfo.getSSID().length()-1))){
				return frequencyToChannel(result.frequency);
			}
		}
		return -1;
	}


	public String getBssid() {
		return connectionInfo == null ? "NULL" : connectionInfo.getBSSID();
	}


	public int getIpAddress() {
		return connectionInfo == null ? 0 : connectionInfo.getIpAddress();
	}


	public String getMacAddress() {
		return connectionInfo == null ? "NULL" : connectionInfo.getMacAddress();
	}


	/**
	 * Must be called before the getters to load the current connection data into the cached field.
	 */
	public WifiInfo refreshConnectionInfo() {
		connectionInfo = wifiManager.getConnectionInfo();
		return connectionInfo;
	}
}
