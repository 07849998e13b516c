/*
 * Callbacks a device-settings screen implements so its presenter can show a device with its
 * capabilities, platform command results, switch states and messages.
 */
package com.zaldefen.ulifeplus.ui.setting;

import app.sdk.core.device.entity.DevCommandResult;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;

interface DevSettingView {
  void showDeviceCapability(Device dev, DevCap cap);

  void onPlatResult(DevCommandResult result);

  /**
   * Both alarm switch states arrive in one call, so the screen can update them together.
   */
  void setAlarmSwitches(boolean aBoolean, boolean aBoolean1);

  void setMicSwitch(boolean open);

  void setNightMode(boolean isOpen);

  void setWifiSwitch(boolean isOpen);

  void setDevSwitch(boolean isOpen);

  void setLedSwitch(boolean isOpen);

  void setPirEnabled(boolean isOpen);

  void setRecordSwitch(boolean isOpen);

  void showToast2(String resetting2le);

  void setVideoMode(boolean isAuto);
}
