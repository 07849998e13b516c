/*
 * Runs a two-step device clock reset. resetTime shows a loading indicator and requests the
 * device's time info. onDevEvent receives each device reply and, after a successful time read,
 * calls sendTimeZoneCommand with the current system time and that info. A later resetDevTime reply
 * hides the indicator and shows a success or failure toast. Replies for any other command are
 * ignored.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTimeInfoResult;
import com.obravia.platform.device.result.ResetDevTimeResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ToastUtil;
import ulife.zaldefen.com.loglib.Logger;

public class TimeSettingPresenter extends BasePresenter<TimeSettingView> implements TimeSettingPresenterContract {

    @Override
    public void OnPlatformEvent(PlatResult response) {

    }

    // The device time is read first; its reply triggers the actual reset.
    public void resetTime() {
        showLoaing();
        // Loading stays visible from here until a getTimeInfo failure or a resetDevTime reply
        // reaches onDevEvent.
        mDevModule.getTimeInfo(0);
    }

    @Override
    public void onDevEvent(String deviceId, DevResult response) {
        // getResponseCode is checked for every handled reply, and a resetDevTime reply also
        // carries getResultCode. Success needs both to be 0; a response code of 0 with a result
        // code of 1 still ends in the failure toast.
        DevResult.DevCmd cmd = response.getDevCmd();
        int code = response.getResponseCode();
        if (DevResult.DevCmd.getTimeInfo == cmd) {
            if (0 == code) {
                GetTimeInfoResult res = (GetTimeInfoResult) response;
                Logger.log("TimeSettingPresenter", " res.getDevTimeInfo()=" + res.getDevTimeInfo().toString());
                // Passes the phone's current time in milliseconds together with the time info the
                // device just reported. Loading is not dismissed because another reply is still
                // awaited.
                mDevModule.sendTimeZoneCommand(0, System.currentTimeMillis(), res.getDevTimeInfo());
                return;
            }
            // No further command follows a failed time read, so loading has to be hidden here
            // before the shared failure toast.
            dismissLoading();
        } else if (DevResult.DevCmd.resetDevTime == cmd) {
            dismissLoading();
            // A nonzero response code hides the loading indicator and shows the failure toast.
            if (0 != code) {
                ToastUtil.showIconToast(mActivity, R.drawable.icon_sad, mActivity.getString(R.string.time_setting_reset_time_failed), R.dimen.w_22px);
                return;
            }
            ResetDevTimeResult res = (ResetDevTimeResult) response;
            if (0 == res.getResultCode()) {//成功
                ToastUtil.showIconToast(mActivity, R.drawable.icon_smile, mActivity.getString(R.string.time_setting_reset_time_success), R.dimen.w_22px);
                return;
            }
        } else {
            // Replies to other commands leave the loading indicator and the toasts untouched.
            return;
        }
        // Reached when reading the device time fails or the device rejects the reset
        ToastUtil.showIconToast(mActivity, R.drawable.icon_sad, mActivity.getString(R.string.time_setting_reset_time_failed), R.dimen.w_22px);
    }
}
