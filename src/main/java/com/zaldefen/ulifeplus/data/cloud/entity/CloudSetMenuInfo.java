package com.zaldefen.ulifeplus.data.cloud.entity;

import java.io.Serializable;

/**
 * A device's cloud service: status ("1" in service, "0" expired, "7" its device was removed), days
 * of loop recording, and its times in epoch seconds (the string ones as decimal text).
 */
public class CloudSetMenuInfo implements Serializable {
    private String deviceId;
    private String status;
    private int dateLife;
    private String startTime;
    private String preinvalidTime;
    private String dataExpiredTime;
    private long serviceStartTime;
    private long timeStamp;

    public String getDeviceId() {
        return deviceId;
    }

    public String getStatus() {
        return status;
    }

    public int getDateLife() {
        return dateLife;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPreinvalidTime() {
        return preinvalidTime;
    }

    public String getDataExpiredTime() {
        return dataExpiredTime;
    }

    public long getServiceStartTime() {
        return serviceStartTime;
    }

    /**
     * Server time of the reply.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String toString() {
        return "CloudSetMenuInfo{" + deviceId + ", status=" + status + ", dateLife=" + dateLife + ", " + startTime + "-" + preinvalidTime + "}";
    }
}
