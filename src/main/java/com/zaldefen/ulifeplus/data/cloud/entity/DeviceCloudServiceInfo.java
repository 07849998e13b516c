/*
 * Pairs a device's id, name and capability text with its cloud service record, and lets the pair
 * travel between Android components as a Parcelable, with the service carried as a Serializable.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device with its cloud service (null when none was opened).
 */
public class DeviceCloudServiceInfo implements Parcelable {
    private String deviceId;
    private String deviceName;
    private String devCap;
    /**
     * devCap is not set by the public constructor, so it stays null until setDevCap is called.
     */
    private CloudSetMenuInfo cloudSetMenuInfo;

    public DeviceCloudServiceInfo(String deviceId, String deviceName, CloudSetMenuInfo cloudSetMenuInfo) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.cloudSetMenuInfo = cloudSetMenuInfo;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    protected DeviceCloudServiceInfo(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        devCap = in.readString();
        cloudSetMenuInfo = (CloudSetMenuInfo) in.readSerializable();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<DeviceCloudServiceInfo> CREATOR = new Creator<DeviceCloudServiceInfo>() {
        @Override
        public DeviceCloudServiceInfo createFromParcel(Parcel in) {
            return new DeviceCloudServiceInfo(in);
        }

        @Override
        public DeviceCloudServiceInfo[] newArray(int size) {
            return new DeviceCloudServiceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(devCap);
        // This works because CloudSetMenuInfo implements Serializable; a null service is written
        // and read back as null.
        dest.writeSerializable(cloudSetMenuInfo);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDevCap() {
        return devCap;
    }

    public void setDevCap(String devCap) {
        this.devCap = devCap;
    }

    public CloudSetMenuInfo getCloudSetMenuInfo() {
        return cloudSetMenuInfo;
    }

    public void setCloudSetMenuInfo(CloudSetMenuInfo cloudSetMenuInfo) {
        this.cloudSetMenuInfo = cloudSetMenuInfo;
    }
}
