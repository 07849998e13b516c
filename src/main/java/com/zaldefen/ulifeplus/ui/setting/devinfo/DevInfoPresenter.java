/*
 * Loads and changes device information for DevInfoActivity through the device module and sends
 * results to the view. loadDeviceInfo assigns device, which the activity reads right after the
 * call, shows the cached capabilities and sends the info request. Frequency changes, upgrades and
 * cancelling show a loading indicator and send a command. Device replies, including getDevInfo and
 * card format results, reach onDevEvent, which closes the indicator and shows the data or the
 * mapped error. Platform events only update newerVersionInfo and the update indicator.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.QueryNewerVersionResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.FormatDevSdResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.obravia.platform.device.result.SetUpdateResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import sdk.gos.core.device.model.DevInfo;
import sdk.gos.core.device.model.DevSdInfo;
import app.platform.session.entity.NewerVersionInfo;

public class DevInfoPresenter extends BasePresenter<DevInfoView> implements DevInfoContract {
    /**
     * The last confirmed frequency. It is set from getDevInfo or from a successful setDevNtscPal.
     */
    protected int frequency;
    /**
     * Holds a requested frequency until setDevNtscPal succeeds.
     */
    protected int pendingFrequency;
    private int loadCount = 0;
    /**
     * Assigned only by a successful queryNewerVersion for this device, and null until then.
     */
    public NewerVersionInfo newerVersionInfo;
    /**
     * Assigned by loadDeviceInfo. DevInfoActivity reads isMultiSplit from it.
     */
    protected Device device;

    @Override
    public void OnPlatformEvent(PlatResult ev) {
        PlatResult.PlatCmd platCmd = ev.getPlatCmd();
        int code = ev.getResponseCode();
        switch (platCmd) {
            case queryNewerVersion:
                if (code == 0) {
                    QueryNewerVersionResult rs = (QueryNewerVersionResult) ev;
                    NewerVersionInfo info = rs.getQueryVersionInfo();
                    // A result that belongs to another device is ignored; newerVersionInfo keeps
                    // its value and the flag is not updated.
                    if (!TextUtils.equals(mDeviceId, info.deviceId)) return;
                    newerVersionInfo = info;
                    mView.showFlag(newerVersionInfo.hasNewVersion);
                }
                return;
        }
    }

    /**
     * If the change fails, frequency keeps its old value and the view is not updated. For example,
     * a current value of 60 and a failed request for 50 leave 60.
     */
    public void setFrequency(int frequency) {
        showLoaing();
        pendingFrequency = frequency;
        mDevModule.queryCommandWithIndex(0, pendingFrequency);
    }

    /**
     * 请求升级
     */
    public void requestUpgrade(boolean showProgress) {
        // Does nothing without version info, not even the loading indicator. With showProgress
        // false, the command is sent without the indicator.
        if (newerVersionInfo != null) {
            if (showProgress)
                showLoaing();
            mDevModule.stopStringCommandWithTwoStrings(0, newerVersionInfo.updateVersion, newerVersionInfo.updateAddress);
        }
    }

    /**
     * 开始升级
     */
    public void startUpdate() {
        // Needs newerVersionInfo to be assigned, because its fields are read directly.
        showLoaing();
        mDevModule.stopStringCommandWithTwoStrings(0,
                newerVersionInfo.updateVersion, newerVersionInfo.updateAddress);
    }

    /**
     * 请求取消升级
     */
    public void requestCancelUpdate() {
        showLoaing();
        mDevModule.queryCommand(0);
    }


    /**
     * 清空设备功能集合
     */
    public void clearDevCap() {
        Device device = DeviceManager.getInstance().findDevice(mDeviceId);
        // A device missing from DeviceManager is skipped.
        if (device != null) {
            device.clearDevCap();
        }
    }

    /**
     * 重置设备名字
     */
    public void refreshDeviceName() {
        // The device found here is used directly, so it must still be known to DeviceManager.
        Device device = DeviceManager.getInstance().findDevice(mDeviceId);
        mView.showDevName(device.deviceName);
    }

    /**
     * 获取设备信息
     */
    public void loadDeviceInfo() {
        // Stores the device for later reads and shows its cached capabilities at once, then sends
        // the info request. The loading indicator stays until an event closes it.
        device = DeviceManager.getInstance().findDevice(mDeviceId);
        mView.showDevCap(device.deviceUid, device.getDevCap());
        showLoaing();
        mDevModule.pauseCommand(0);
    }


    @Override
    public void onDevEvent(String deviceId, DevResult ev) {
        DevResult.DevCmd devCmd = ev.getDevCmd();
        int code = ev.getResponseCode();
        String message;
        switch (devCmd) {
            case setDevNtscPal:
                dismissLoading();
                if (code == 0) {
                    // The pending value becomes current only here, on success.
                    frequency = pendingFrequency;
                    mView.showSignal(frequency);
                } else {
                    message = ErrorMessages.getErrorMessage(code);
                    showToast(message);
                }
                break;

            case setUpdate:
                dismissLoading();
                SetUpdateResult updateResult = (SetUpdateResult) ev;
                // The result's own result code, not the response code, drives showStatus and its
                // progress and result ranges.
                mView.showStatus(updateResult.getResultCode());
                break;

            case cancelUpdate:
                dismissLoading();
                if (code != 0) {
                    message = ErrorMessages.getErrorMessage(code);
                    showToast(message);
                }
                break;

            case formatDevSdCard:
                dismissLoading();
                if (code == 0) {
                    // On success the module gets stopAllCommand(0), and the view receives sdStatus
                    // 0 so the sizes and the format button show.
                    mDevModule.stopAllCommand(0);
                    FormatDevSdResult rs = (FormatDevSdResult) ev;
                    DevSdInfo devSdInfo = rs.getDevSdInfo();
                    mView.showChannelInfo(0, AppUtils.formatSize(devSdInfo.usedSpace),
                            AppUtils.formatSize(devSdInfo.freeSpace));
                    message = mActivity.getString(R.string.format_sd_success);
                } else {
                    message = ErrorMessages.getErrorMessage(code);
                }
                // The toast appears on both success and failure.
                showToast(message);
                break;
            case getDevInfo:
                // 显示版本号
                dismissLoading();
                if (code == 0) {
                    GetDevInfoResult rs = (GetDevInfoResult) ev;
                    DevInfo info = rs.getDevInfo();

                    // systemVersion fills the devinfoXtSoft row and appVersion fills the
                    // devinfoYySoft row.
                    mView.showDevProperty(info.systemVersion, info.appVersion);
                    DeviceManager.getInstance().findDevice(mDeviceId);

                    showDevInfo(info.appVersion, info.systemVersion);
                    mView.showDevModel(info.deviceModel);
                    // The reported frequency replaces the stored one and drives showSignal, where
                    // 0 gives the auto text and a disabled row.
                    frequency = info.frequency;
                    mView.showSignal(frequency);
                    mView.showChannelInfo(info.sdStatus, AppUtils.formatSize(info.usedSpace), AppUtils.formatSize
                            (info.freeSpace));
                    // wifiName goes to showDevVersion, which writes it into the devinfoWifiName
                    // row.
                    mView.showDevVersion(info.wifiName);
                    mView.showDevUid(info.deviceUid);
                } else {
                    message = ErrorMessages.getErrorMessage(code);
                    showToast(message);
                }
                break;
            default:
                break;
        }
    }

    private void showDevInfo(String xtSoft, String yySoft) {
    }
}
