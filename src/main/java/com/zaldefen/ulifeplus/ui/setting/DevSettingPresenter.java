/*
 * Presenter for the device settings screen that turns platform and device replies into view
 * updates and DeviceManager changes. OnPlatformEvent handles account-level results: unbinding,
 * newer version, cloud service and scene tasks. onDevEvent handles per-device results:
 * capabilities, switch commands, parameter read-back and sensor state. For each switch command,
 * the reply handler reads the requested value from one of the *On fields, shows it on success or
 * its opposite on failure, and then sets the paired *Pending flag back to true. A sensor-state
 * reply with no active sensor triggers a scene-task request, whose answer comes back through
 * OnPlatformEvent.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.content.Intent;
import android.text.TextUtils;

import app.sdk.core.device.entity.DevCommandResult;
import app.sdk.model.device.iot.IotSensorInfo;
import app.platform.session.entity.NewerVersionInfo;
import app.platform.session.entity.SceneTask;

import com.obravia.platform.api.result.GetSceneTaskListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryNewerVersionResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.result.GetDevNightSwitchResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.obravia.platform.device.result.GetIotSensorStateResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.cloud.request.result.CloudCurrentServiceResult;
import com.zaldefen.ulifeplus.cloud.request.result.CloudStoreServiceResult;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.DevCapConverter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class DevSettingPresenter extends BasePresenter<DevSettingView> implements DevSettingContract {

    /**
     * Set by loadDevice from DeviceManager and passed to the view with capability results; it is
     * null when that lookup failed.
     */
    Device device;
    /**
     * Sent as-is with the unbind request by unbindDevice.
     */
    boolean unbindFlag;
    /**
     * True only when the last successful cloud store reply listed at least one service; a failed
     * reply leaves it unchanged.
     */
    boolean hasCloudStore;
    // 校验是否处理了返回消息
    boolean devSwitchOn, pirDetectOn, micOn, ledOn,videoModeOn,recordOn;
    /**
     * All start true, and each switch reply handler sets its own flag back to true once the reply
     * is handled.
     */
    boolean switchPending = true, pirPending = true, micPending = true, ledPending = true,videoModePending = true,recordPending = true;

    /**
     * Dispatches on the command type; branches that read extra data cast result to that command's
     * result class.
     */
    @Override
    public void OnPlatformEvent(PlatResult result) {

        PlatResult.PlatCmd type = result.getPlatCmd();
        int restCode = result.getResponseCode();

        switch (type) {
            case unbindSmartDevice:
                // The loading indicator shown by unbindDevice is dismissed whatever the outcome.
                dismissLoading();
                if (restCode == 0) {
                    // On success, the device's local data, cached capabilities and DeviceManager
                    // entry are removed before the app returns to the main screen with intent type
                    // 1002.
                    mDataModule.removeLocalData(mDeviceId);

                    Device dev = DeviceManager.getInstance().findDevice(mDeviceId);
                    if (dev != null)
                        dev.clearDevCap();
                    DeviceManager.getInstance().removeDevice(dev);

                    Logger.log("DevSetting", "delete dev :" + dev + ":::" + mDeviceId);

                    Intent intent = new Intent(mActivity, MainActivityCM.class);
                    intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1002);
                    mActivity.startActivity(intent);
                } else {
                    // On failure the device is kept and the mapped error text is shown.
                    showToast(ErrorMessages.getErrorMessage(restCode));
                }
                break;
            case queryNewerVersion:
                if (restCode == 0) {
                    NewerVersionInfo info = ((QueryNewerVersionResult) result).getQueryVersionInfo();
                    // Replies for another device id leave this screen untouched.
                    if (!TextUtils.equals(mDeviceId, info.deviceId)) return;
                    // A non-empty version string turns the switch on; an empty or null one turns
                    // it off.
                    mView.setMicSwitch(!TextUtils.isEmpty(info.version));
                }
                break;
            case getCloudCurrentService:
                if (restCode == 0) {
                    CloudSetMenuInfo menuInfo = ((CloudCurrentServiceResult) result).getMenuInfo();
                    // Nothing is shown when the menu is missing or dateLife is 0 or less. Status 1
                    // shows the remaining days; for example, dateLife 30 gives "30" followed by
                    // the day string. Statuses 0 and 9 show fixed messages, and any other status
                    // shows nothing.
                    if (menuInfo != null && menuInfo.getDateLife() > 0) {
                        String status = menuInfo.getStatus();
                        if ("1".equals(status)) {
                            mView.showToast2(menuInfo.getDateLife() + mActivity.getResources().getString(R.string.day));
                        } else if ("0".equals(status)) {
                            mView.showToast2(mActivity.getResources().getString(R.string.out_of_date));
                        } else if ("9".equals(status)) {
                            mView.showToast2(mActivity.getResources().getString(R.string.cloud_disable));
                        }
                    }
                }
                break;
            case getCloudstoreService:
                if (restCode == 0) {
                    List<CloudSetMenuInfo> menuInfos = ((CloudStoreServiceResult) result).getMenuInfos();
                    // The flag follows the list: a null or empty list sets it to false.
                    if (menuInfos != null && menuInfos.size() > 0) {
                        hasCloudStore = true;
                    } else hasCloudStore = false;
                }

                break;
            case getSceneTaskList:
                GetSceneTaskListResult gRes = (GetSceneTaskListResult)result;
                if (gRes.getResponseCode() == 0) {
                    List<SceneTask> sceneTaskList = gRes.sceneTaskList;
                    // Only ever turns the record switch on; an empty list leaves the switch as it
                    // was.
                    if (sceneTaskList != null && sceneTaskList.size() > 0)
                        mView.setRecordSwitch(true);
                }
                break;
        }
    }

    /**
     * Forwards to the device module; UnbindConfirmListener calls it with 0 just before
     * unbindDevice.
     */
    public void setDevState(int state) {
        mDevModule.setState(state);
    }

    /**
     * Closes the screen when DeviceManager no longer knows mDeviceId, and device is left null in
     * that case.
     */
    public void loadDevice() {
        device = DeviceManager.getInstance().findDevice(mDeviceId);
        if (device == null)
            mActivity.finish();
    }

    /**
     * Shows the loading indicator first; the unbindSmartDevice branch above dismisses it and
     * handles the outcome.
     */
    public void unbindDevice() {
        showLoaing();
        mPlatModule.setUserOption(mDeviceId, unbindFlag);
    }

    /**
     * devId is the device that reported, while capability caching and the view use mDeviceId and
     * device.
     */
    @Override
    public void onDevEvent(String devId, DevResult t) {
        DevResult.DevCmd cmd = t.getDevCmd();
        int errorCode = t.getResponseCode();

        switch (cmd) {
            case getDevCapability:
                if (errorCode == 0) {
                    // Capabilities are converted, cached on the DeviceManager entry for mDeviceId
                    // and shown; on error the view gets null capabilities.
                    DevCap devCap = DevCapConverter.convert(devId, (GetDevCapabilityResult) t);
                    DeviceManager.getInstance().findDevice(mDeviceId).saveDevCap(devCap);
                    mView.showDeviceCapability(device, devCap);
                } else {
                    mView.showDeviceCapability(device, null);
                }
                break;
            case setDevSwitch:
                // In each switch reply, an error makes the view show the opposite of the requested
                // value plus an error toast; otherwise the view shows the requested value. The
                // pending flag is restored in both cases.
                dismissLoading();
                if (errorCode != 0) {
                    mView.setDevSwitch(!devSwitchOn);
                    showToast(ErrorMessages.getErrorMessage(errorCode));
                } else {
                    mView.setDevSwitch(devSwitchOn);
                    // Only a successful switch change updates the cached cam switch status, stored
                    // as 1 or 0.
                    DeviceManager.getInstance().findDevice(devId).setCamSwitchStatus(devSwitchOn ? 1 : 0);
                }
                switchPending = true;
                break;
            case setPirDetect:
                dismissLoading();
                if (errorCode != 0) {
                    mView.setPirEnabled(!pirDetectOn);
                    showToast(ErrorMessages.getErrorMessage(errorCode));
                } else {
                    mView.setPirEnabled(pirDetectOn);
                }
                pirPending = true;
                break;
            case setDevMicSwitch:
                dismissLoading();
                if (errorCode != 0) {
                    mView.setNightMode(!micOn);
                    showToast(ErrorMessages.getErrorMessage(errorCode));
                } else {
                    mView.setNightMode(micOn);
                }
                micPending = true;
                break;
            case setDevLedSwitch:
                dismissLoading();
                if (errorCode != 0) {
                    mView.setWifiSwitch(!ledOn);
                    showToast(ErrorMessages.getErrorMessage(errorCode));
                } else {
                    mView.setWifiSwitch(ledOn);
                }
                ledPending = true;
                break;
            case setVideoMode:
                dismissLoading();
                if (errorCode != 0) {
                    mView.setLedSwitch(!videoModeOn);
                    showToast(ErrorMessages.getErrorMessage(errorCode));
                } else {
                    mView.setLedSwitch(videoModeOn);
                }
                videoModePending = true;
                break;
            case setDevRecord:
                dismissLoading();
                if (errorCode != 0) {
                    mView.setVideoMode(!recordOn);
                    showToast(ErrorMessages.getMessage(errorCode));
                } else {
                    mView.setVideoMode(recordOn);
                }
                recordPending = true;
                break;

            case getDevParamInfo:
                dismissLoading();
                // Reads back every setting at once. Each int counts as on when it equals 1, except
                // ledMode, which counts as on only at 3; for example, ledMode 3 turns the LED
                // switch on and ledMode 1 leaves it off.
                GetDevParamInfoResult getDevParamInfoResult = (GetDevParamInfoResult) t;
                if (errorCode == 0) {
                    DevCommandResult devCommandResult = getDevParamInfoResult.getDevParamInfo();
                    mView.setDevSwitch(devCommandResult.camSwitch == 1);
                    // The raw camSwitch value is cached on the device, not just the boolean.
                    DeviceManager.getInstance().findDevice(devId).setCamSwitchStatus(devCommandResult.camSwitch);
                    mView.setPirEnabled(devCommandResult.pirEnabled == 1);
                    mView.setNightMode(devCommandResult.nightMode == 1);
                    mView.setVideoMode(devCommandResult.videoMode == 1);
                    mView.setWifiSwitch(devCommandResult.wifiSwitch == 1);
                    mView.setLedSwitch(devCommandResult.ledMode == 3);
                    mView.onPlatResult(devCommandResult);
                } else {
                    // On failure the view gets null capabilities along with the error toast.
                    mView.showDeviceCapability(device, null);
                    showToast(ErrorMessages.getErrorMessage(errorCode));
                }
                break;
            case getDevNightSwitch:
                if (errorCode == 0) {
                    GetDevNightSwitchResult nightSwitchResult = (GetDevNightSwitchResult) t;
                    // dayNight and auto each count as on only when equal to 1.
                    mView.setAlarmSwitches(nightSwitchResult.getDayNight() == 1, nightSwitchResult.getAuto() == 1);
                }
                break;
            case getDevInfo:
                mActivity.getResources().getInteger(R.integer.user_type);
                break;

            case getIotSensorState:
                if (errorCode == 0) {
                    GetIotSensorStateResult iotResult = (GetIotSensorStateResult) t;
                    List<IotSensorInfo> iotSensorInfos = iotResult.iotSensorInfos;
                    boolean isOn = false;
                    // Stops at the first sensor with state 1, and a null list counts as no sensor
                    // on. For example, states 0, 1, 0 stop at index 1 and turn recording on.
                    for (int i = 0; iotSensorInfos != null && i < iotSensorInfos.size(); i++) {
                        if (iotSensorInfos.get(i).state == 1) {
                            isOn = true;
                            break;
                        }
                    }
                    if (isOn) {
                        mView.setRecordSwitch(true);
                    } else {
                        // no sensor is on, ask the platform for this device instead
                        PlatModule platModule = PlatModule.getInstance();
                        String account = UserInfo.getUserName();
                        // Registers this presenter for platform callbacks so that the scene-task
                        // reply reaches the getSceneTaskList branch of OnPlatformEvent.
                        platModule.addCallback(this);
                        platModule.getSceneTaskList(account, mDeviceId);
                    }
                }

                break;
        }
    }
}
