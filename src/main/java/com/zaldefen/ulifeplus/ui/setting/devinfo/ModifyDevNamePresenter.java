/*
 * Holds the rename state and sends a chosen name to one of three targets picked by selectType:
 * back to the calling screen, to the device's platform record, or to a sub-device channel.
 * loadInitialName must run first, because it reads the type from the intent and records
 * originalName for isChanged. Platform replies arrive in OnPlatformEvent, which on success writes
 * newName into the DeviceManager entry and finishes the activity.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.Intent;
import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.SharedPrefs;

public class ModifyDevNamePresenter extends BasePresenter<ModifyDevNameView> implements ModifyDevNameContract {
    /**
     * Name sent in the last platform request; OnPlatformEvent copies it into DeviceManager when
     * the reply succeeds.
     */
    String newName;
    String originalName;
    /**
     * Set by loadInitialName from the intent; until then it is 0, which matches no branch in
     * saveName.
     */
    int selectType;

    @Override
    public void onDevEvent(String devUid, DevResult result) {

    }

    @Override
    public void OnPlatformEvent(PlatResult result) {

        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int errCode = result.getResponseCode();


        // Both reply kinds dismiss loading first; a nonzero code is shown through showLoaing with
        // text from ErrorMessages.
        if (PlatResult.PlatCmd.modifyDeviceAttr == cmd) {

            dismissLoading();
            if (errCode == 0) {

                DeviceManager.getInstance().findDevice(mDeviceId).deviceName = newName;
                mActivity.finish();
            } else {

                showLoaing(ErrorMessages.getMessage(errCode));
            }
        } else if (PlatResult.PlatCmd.modifySubDeviceName == cmd) {

            dismissLoading();
            if (errCode == 0) {

                DeviceManager.getInstance().findSubDevice(mDeviceId, mDevChn).subDevName = newName;
                mActivity.finish();
            } else {
                showLoaing(ErrorMessages.getMessage(errCode));
            }
        }
    }

    public boolean isChanged(String newName) {
        // Change tracking applies only when the is_voxx resource is true; otherwise this returns
        // false and onBackPressed never prompts.
        if (!mActivity.getResources().getBoolean(R.bool.is_voxx))
            return false;
        return !TextUtils.equals(this.originalName, newName);
    }

    // 1004: hand the name back to the caller; 1003: rename the device; 1006: rename a sub-device channel
    public void saveName(String newName) {
        if (selectType == 1004) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_SELECTED_DEV_NAME", newName);
            // Returns the name under EXTRA_SELECTED_DEV_NAME with result code 1005; no platform
            // call is made in this mode.
            mActivity.setResult(1005, intent);
            mActivity.finish();
        } else if (selectType == 1003) {
            showLoaing();
            this.newName = newName;
            // The name is stored locally under the device id before setPlatformPair sends it to
            // the platform.
            SharedPrefs.putString(mDeviceId, newName);
            mPlatModule.setPlatformPair(mDeviceId, newName);
        } else if (selectType == 1006) {
            showLoaing();
            this.newName = newName;
            // Local key joins id and channel, e.g. id "abc" with channel 2 gives
            // "abc_subDevChn=2_subDevName".
            SharedPrefs.putString(mDeviceId + "_subDevChn=" + mDevChn + "_subDevName", newName);
            mPlatModule.modifySubDeviceName(mDeviceId, mDevChn, newName);
        }
    }

    public void loadInitialName() {
        String devName = null;
        // An intent without this extra falls back to 1004.
        this.selectType = mActivity.getIntent().getIntExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1004);
        if (this.selectType == 1004) {
            devName = mActivity.getIntent().getStringExtra("EXTRA_SELECTED_DEV_NAME");
        } else if (this.selectType == 1003) {
            devName = DeviceManager.getInstance().findDevice(mDeviceId).deviceName;
        } else if (this.selectType == 1006) {
            devName = mActivity.getIntent().getStringExtra("EXTRA_SELECTED_DEV_NAME");
        } else {
            // Unknown types leave originalName null and the field untouched.
            return;
        }

        this.originalName = devName;
        mView.setDevName(this.originalName);
    }
}
