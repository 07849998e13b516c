/*
 * Keeps the device list as a process-wide singleton and merges cloud lists into it. syncDevices
 * keeps the local Device objects for devices the cloud still reports, copying cloud fields onto
 * them. It releases and drops the rest, then appends the new ones. Push switches and
 * created-channel values are stored in SharedPrefs, under keys built from the user name and the
 * device uid.
 */
package com.zaldefen.ulifeplus.device;

import android.text.TextUtils;

import app.platform.session.AppConfig;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DeviceManager {

	private List<Device> devices;
	private static DeviceManager instance = new DeviceManager();

	private DeviceManager() {
		// A synchronized wrapper plus synchronized methods; getDevices hands out this live list.
		devices = Collections.synchronizedList(new ArrayList<Device>());
	}

	public static void setPushOpen(String uid, boolean open) {
		SharedPrefs.putBoolean(buildPushKey(uid), open);
	}

	public static boolean isPushOpen(String uid) {
		// Defaults to true when no value has been stored for this user and device.
		return SharedPrefs.getBoolean(buildPushKey(uid), true);
	}

	public static DeviceManager getInstance() {
		return instance;
	}

	/**
	 * The key is the user name, or a fixed default name when no user is signed in, followed by
	 * CHN: and the uid.
	 */
	private String buildUserKey(String deviceUID) {
		String user = "zaldefen";
		UserInfo userInfo = UlifeplusApp.instance.userInfo;
		if (userInfo != null) {
			user = userInfo.userName;
		}

		return user + "CHN:" + deviceUID;
	}

	/**
	 * The key is userName_accountTag followed by PUSH: and the uid; for example, user u1, tag t
	 * and uid D1 give u1_tPUSH:D1. Without a signed-in user, the name and tag are read from
	 * SharedPrefs instead.
	 */
	private static String buildPushKey(String deviceUID) {

		String user;
		String type;
		UserInfo userInfo = UlifeplusApp.instance.userInfo;
		if (userInfo != null) {
			user = userInfo.userName + "_" + AppConfig.getInstance().getAccountTag();
		} else {
			user = SharedPrefs.getString(SharedPrefs.PrefKey.USER_NAME, (String) null)
					+ "_" + SharedPrefs.getString(SharedPrefs.PrefKey.ACCOUNT_TAG, (String) null);

		}
		type = user + "PUSH:" + deviceUID;

		return type;
	}

	/**
	 * Returns the first sub-device with the given channel number, taken from a matching
	 * multi-split device whose sub-device list is non-empty, or null.
	 */
	public synchronized Device.SubDevice findSubDevice(String deviceUid, int chnNum) {
		Iterator<Device> localIterator = devices.iterator();
		Device device;
		while (localIterator.hasNext()) {
			device = localIterator.next();
			if(TextUtils.equals(deviceUid, device.deviceUid) && device.isMultiSplit && device.subDeviceListIsNotEmpty()){
				Iterator<Device.SubDevice> iter = device.subDevList.iterator();
				while(iter.hasNext()){
					Device.SubDevice subDev = iter.next();
					if(subDev.chnNum == chnNum){
						return subDev;
					}
				}
			}
		}
		return null;
	}

	public synchronized Device findDevice(String deviceUid) {
		Iterator<Device> localIterator = devices.iterator();
		Device device;
		while (localIterator.hasNext()) {
			device = localIterator.next();
			if (TextUtils.equals(deviceUid, device.deviceUid)) {
				return device;
			}
		}
		return null;
	}

	/**
	 * Merge example: local [A, B] and cloud [B, C] give [B, C]. B stays the same local object,
	 * updated from the cloud copy; A is released and removed; C is the cloud object. Matched
	 * entries are removed from the caller's list.
	 */
	public synchronized List<Device> syncDevices(final List<Device> deviceList) {
		Iterator<Device> localIterator = devices.iterator();
		while (localIterator.hasNext()) {
			Device localDevice = localIterator.next();
			Device cloudDevice = null;
			boolean isExist = false;
			for (Device devi : deviceList) {
				if (TextUtils.equals(devi.deviceUid, localDevice.deviceUid)) {
					isExist = true;
					cloudDevice = devi;
					break;
				}
			}
			if (isExist) {
				localDevice.deviceName = cloudDevice.deviceName;
				localDevice.setPlatDevOnline(cloudDevice.isPlatDevOnline());
				localDevice.setConnType(cloudDevice.getConnType());
				localDevice.isOwn = cloudDevice.isOwn;
				localDevice.deviceSfwVer = cloudDevice.deviceSfwVer;
				localDevice.deviceHdwVer = cloudDevice.deviceHdwVer;
				localDevice.setTalkTypeSupported(cloudDevice.getTalkTypeSupported());
				localDevice.isSuportCloud = cloudDevice.isSuportCloud;
				localDevice.isSupportTF = cloudDevice.isSupportTF;
				localDevice.saveDevCap(localDevice.getDevCap());
				localDevice.isMultiSplit = cloudDevice.isMultiSplit;
				// After removal, deviceList holds only devices new to this manager, which addAll
				// appends below.
				deviceList.remove(cloudDevice);
			} else {
				// A device that has left the list gets its push switch reset to on before its
				// connection is released.
				setPushOpen(localDevice.deviceUid, true);
				localDevice.getConnection().release();
				localIterator.remove();
			}
		}
		devices.addAll(deviceList);
		// Every device, kept or new, has getConnection called and its push flag reloaded from
		// SharedPrefs.
		for (Device device : devices) {
			device.getConnection();
			device.setPushMsgOpen(isPushOpen(device.deviceUid));
		}
		return devices;
	}

	public synchronized void clear() {
		devices.clear();
	}

	public synchronized void removeDevice(Device device) {
		// Removes the device first, then resets its push switch, deactivates and releases its
		// connection, like the cleanup in syncDevices.
		devices.remove(device);

		if (device != null) {
			setPushOpen(device.deviceUid, true);
			device.getConnection().setActive(false);
			device.getConnection().release();
		}
	}

	public synchronized List<Device> getDevices()
	{
		return devices;
	}

	public void saveCreateChn(Device device) {
		if (device != null) {
			SharedPrefs.putInt(buildUserKey(device.deviceUid), device.createChn);
		}
	}
}
