package com.zaldefen.ulifeplus.entity;

import java.io.Serializable;

/**
 * One alarm/push message as kept in the user's local message database.
 */
public class PushMessage implements Serializable {
    /** Row id in the local database; 0 until saved. */
    public int id;
    public String uid;
    public String subId;
    public String name;
    public int channel;
    public int alarmType;
    public String url;
    public String detail;
    public double humitureValue;
    public long tsDisplay;
    public boolean isRead;

    @Override
    public String toString() {
        return "PushMessage{id=" + id + ", uid=" + uid + ", subId=" + subId + ", name=" + name
                + ", channel=" + channel + ", alarmType=" + alarmType + ", url=" + url
                + ", detail=" + detail + ", tsDisplay=" + tsDisplay + ", isRead=" + isRead + "}";
    }
}
