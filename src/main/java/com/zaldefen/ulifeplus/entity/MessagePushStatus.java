/*
 * Holds a device id fixed at construction and a push-enabled flag that callers may flip afterwards
 * through setStatus; nothing here saves the change.
 */
package com.zaldefen.ulifeplus.entity;

/**
 * Whether push messages are on for one device.
 */
public class MessagePushStatus {
    private final String deviceId;
    private boolean status;

    public MessagePushStatus(String deviceId, boolean status) {
        this.deviceId = deviceId;
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
