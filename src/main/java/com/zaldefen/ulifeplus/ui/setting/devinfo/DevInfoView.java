/*
 * Callbacks the device info presenter uses to push details into the screen: identity, model,
 * version, properties, name, flag, status, signal, channel info and capabilities.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.entity.DevCap;

interface DevInfoView {

    void showDevUid(String devUid);

    void showDevModel(String model);

    void showDevVersion(String version);

    void showDevProperty(String name, String value);

    void showDevName(String name);

    void showFlag(boolean LedStatus);

    void showStatus(int status);

    void showSignal(int signal);

    void showChannelInfo(int devChn, String name, String devUid);

    void showDevCap(String deviceId, DevCap devCap);
}
