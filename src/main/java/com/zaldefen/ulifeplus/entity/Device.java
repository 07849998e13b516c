package com.zaldefen.ulifeplus.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.device.session.DeviceConnectionImpl;
import app.device.session.type.ConnType;
import app.platform.session.entity.NewerVersionInfo;
import app.sdk.device.session.connection.BaseDevice;

/**
 * A camera on the user's account, with its sub-devices (channels) and the one connection to it.
 * Devices are equal when their uids are; they sort by how often the user opened them.
 */
public class Device implements Comparable<Device> {

    /** A camera behind a multi-channel device (e.g. a base station), on one channel. */
    public static class SubDevice {
        public String devId;
        public String subId;
        public String subDevName;
        public int chnNum;
        public boolean isOnline;
    }

    public String deviceUid;
    public String deviceName;
    public int deviceType;
    public int productType;
    /** The capability text the platform listed the device with. */
    public String sDevCap;
    public boolean isOwn;
    public boolean isOnline;
    public boolean isMultiSplit;
    public boolean isSuportCloud;
    public boolean isSupportTF;
    public String deviceSfwVer;
    public String deviceHdwVer;
    public boolean hasDevNewUpdate;
    public NewerVersionInfo versionInfo;
    public int createChn;
    public Map<Integer, Integer> pinPortStatusMap;
    public List<SubDevice> subDevList = new ArrayList<>();

    private ConnType connType;
    private BaseDevice connection;
    private DevCap devCap;
    private boolean platDevOnline;
    private boolean pushMsgOpen = true;
    private boolean pushDoorCallingEnable = true;
    private int camSwitchStatus = 1;
    /** 1 when the device can talk both ways at once (full duplex), 0 for push-to-talk. */
    private int talkTypeSupported;

    public Device(String deviceUid) {
        this(deviceUid, null, null);
    }

    public Device(String deviceUid, String capability, ConnType connType) {
        this.deviceUid = deviceUid;
        this.sDevCap = capability;
        this.connType = connType == null ? ConnType.UNKNOW : connType;
    }

    /** The connection to this device, made on first use. */
    public synchronized BaseDevice getConnection() {
        if (connection == null) {
            UserInfo user = UlifeplusApp.instance.userInfo;
            connection = new DeviceConnectionImpl(deviceUid, user == null ? null : user.userName,
                    user == null ? null : user.psw, connType, pushMsgOpen);
            connection.setPlatDevOnline(platDevOnline);
        }
        return connection;
    }

    public ConnType getConnType() {
        return connType;
    }

    public synchronized void setConnType(ConnType connType) {
        this.connType = connType;
        if (connection != null) {
            connection.setConnType(connType);
        }
    }

    public boolean isPlatDevOnline() {
        return platDevOnline;
    }

    /** Online on the platform; the device list shows the same until a connection fails. */
    public synchronized void setPlatDevOnline(boolean online) {
        platDevOnline = online;
        isOnline = online;
        if (connection != null) {
            connection.setPlatDevOnline(online);
        }
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public synchronized void setPushMsgOpen(boolean open) {
        pushMsgOpen = open;
        if (connection != null) {
            connection.setPushEnabled(open);
        }
    }

    public boolean getPushDoorCallingEnable() {
        return pushDoorCallingEnable;
    }

    public void setPushDoorCallingEnable(boolean enable) {
        pushDoorCallingEnable = enable;
    }

    public DevCap getDevCap() {
        return devCap;
    }

    /** Also takes the TF-card and cloud-storage flags from it (kept as they were when null). */
    public void saveDevCap(DevCap devCap) {
        this.devCap = devCap;
        if (devCap != null) {
            isSupportTF = devCap.hasSdCard;
            isSuportCloud = devCap.isSupportCloudStorage;
        }
    }

    public void clearDevCap() {
        devCap = null;
    }

    /** 1 camera on, 0 camera switched off. */
    public int getCamSwitchStatus() {
        return camSwitchStatus;
    }

    public void setCamSwitchStatus(int status) {
        camSwitchStatus = status;
    }

    public int getTalkTypeSupported() {
        return talkTypeSupported;
    }

    public void setTalkTypeSupported(int type) {
        talkTypeSupported = type;
    }

    public boolean isSupportFullDuplex() {
        return talkTypeSupported == 1;
    }

    /** Whether the user chose full-duplex (telephone) talk for this device. */
    public boolean isOpenFullDuplex() {
        return SharedPrefs.getBoolean(deviceUid + "_fullDuplex", false);
    }

    public static void setFullDuplex(String deviceUid, boolean open) {
        SharedPrefs.putBoolean(deviceUid + "_fullDuplex", open);
    }

    public String getStreamPsw() {
        return SharedPrefs.getString(deviceUid + "_streamPsw", "");
    }

    public void setStreamPsw(String psw) {
        SharedPrefs.putString(deviceUid + "_streamPsw", psw);
    }

    /** Counts one more opening of this device; the list shows the most used first. */
    public void refreshFrequencyOfUse() {
        SharedPrefs.putInt(deviceUid + "_useCount", getUseCount() + 1);
    }

    private int getUseCount() {
        return SharedPrefs.getInt(deviceUid + "_useCount", 0);
    }

    public synchronized void saveSubDeviceList(List<SubDevice> list) {
        subDevList = list == null ? new ArrayList<SubDevice>() : list;
    }

    public boolean subDeviceListIsNotEmpty() {
        return subDevList != null && !subDevList.isEmpty();
    }

    public SubDevice findSubDeviceByChannel(int channel) {
        if (subDevList != null) {
            for (SubDevice sub : subDevList) {
                if (sub.chnNum == channel) {
                    return sub;
                }
            }
        }
        return null;
    }

    /** Takes each sub-device's state (1 online) from a subId-keyed map. */
    public void updateSubDeviceStatus(Map<String, Integer> status) {
        if (status == null || subDevList == null) {
            return;
        }
        for (SubDevice sub : subDevList) {
            Integer value = status.get(sub.subId);
            if (value != null) {
                sub.isOnline = value == 1;
            }
        }
    }

    @Override
    public int compareTo(@NonNull Device other) {
        return Integer.compare(other.getUseCount(), getUseCount());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && TextUtils.equals(deviceUid, ((Device) o).deviceUid);
    }

    @Override
    public int hashCode() {
        return deviceUid == null ? 0 : deviceUid.hashCode();
    }
}
