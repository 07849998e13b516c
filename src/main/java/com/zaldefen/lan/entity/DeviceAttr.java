/*
 * Plain holder of one device's attributes with public, mutable fields and no logic. Strings that
 * are never set stay null and ints stay 0, so a reader cannot tell an unset int from a real 0.
 */
package com.zaldefen.lan.entity;

/**
 * Device attributes read over the LAN.
 */
public class DeviceAttr {
    public String devName;
    public String devId;
    public String wifiMac;
    public String lineMac;
    public String devType;
    public String fw;
    public String hw;
    public int allSafety;
    public int loopVideo;
    public int wdr;
    public String recordDuration;
    public int motion;
    public int noise;
    public int night;
    public int alarmtone;
    public int MotionSensitivity;
    public int AudioSensitivity;
    public int TemperatureAlarm;
    public int Upperlimit;
    public int Lowerlimit;
    public int tempType;
    public int lowbatery;
    public int PlayCradlesong;
    public String apSsid;
    public String apPsw;
}
