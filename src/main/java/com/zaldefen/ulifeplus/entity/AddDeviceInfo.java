package com.zaldefen.ulifeplus.entity;

import com.zaldefen.lan.LanDevice;

/**
 * What the add-device flow has learnt so far about the camera being added (one at a time).
 */
public class AddDeviceInfo {

    /** Set while the camera is being added through its own hotspot. */
    public static boolean isAddByAp;

    private static AddDeviceInfo info;

    public String devUid;
    public String devName;
    public int devType;
    public int addType;
    public int channel;
    public int smartWifiModule;
    public String ssid;
    public String wifiPsw;
    public String bssid;
    public String phoneMac;
    public int localIp;
    public boolean isUnbind;
    public boolean isShareAdd;
    public boolean isSupportHardUnbind;
    public boolean isSupportAP;
    public boolean isSupportLAN;
    public boolean isSupportQR;
    public boolean isSupportWIFI;
    public boolean isSupport4G;
    public boolean isSupportVOICE;
    public LanDevice mLanDevice;

    public static synchronized AddDeviceInfo getInfo() {
        if (info == null) {
            info = new AddDeviceInfo();
        }
        return info;
    }

    /** Forgets the camera being added; the next getInfo() starts afresh. */
    public static synchronized void release() {
        info = null;
    }
}
