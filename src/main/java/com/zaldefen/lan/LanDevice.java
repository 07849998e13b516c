package com.zaldefen.lan;

import com.zaldefen.lan.jni.LanSession;

/**
 * A camera found on the LAN. ybindFlag is 1 while the camera is free to bind, 0 once it is bound
 * to an account.
 */
public class LanDevice {
    public final String szDevID;
    public final int ybindFlag;
    private final LanSession connection;

    public LanDevice(String devId, int ybindFlag) {
        this.szDevID = devId;
        this.ybindFlag = ybindFlag;
        this.connection = new LanSession(devId);
    }

    public LanSession getConnection() {
        return connection;
    }
}
