/*
 * Keeps the night mode state in sync between the night settings screen and the device.
 * loadNightSettings and saveNightMode each show a loading indicator and send a command. onDevEvent
 * handles the getDevNightSwitch and setDevNightSwitch results, hides the indicator, and either
 * records the device values or shows an error toast. Values are 0 or 1 ints: the current pair
 * holds what the device last confirmed, and the pending pair holds what the last save sent.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.util.Log;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevNightSwitchResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class SettingNightPresenter extends BasePresenter<NightView> implements NightPresenterContract {

    /**
     * Last values confirmed by the device, where 1 means on; both are 0 until the first load
     * succeeds.
     */
    private int currentSwitch = 0;
    private int currentAuto = 0;
    /**
     * Values sent by the most recent save, copied into the current pair on success.
     */
    private int pendingSwitch;
    private int pendingAuto;

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    public void saveNightMode(boolean nightMode, boolean auto) {
        showLoaing();
        pendingSwitch = nightMode ? 1 : 0;
        pendingAuto = auto ? 1 : 0;
        // The auto value comes before the switch value here; for example, saveNightMode(false,
        // true) passes 0, 1, 0.
        mDevModule.stopCommandWithTwoIndexes(0, pendingAuto, pendingSwitch);
    }

    public void loadNightSettings() {
        showLoaing();
        mDevModule.getDevNightSwitch(0);
    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {
        DevResult.DevCmd cmd = devResult.getDevCmd();
        int resultCode = devResult.getResponseCode();
        if (DevResult.DevCmd.getDevNightSwitch == cmd) {
            dismissLoading();
            GetDevNightSwitchResult getDevInfoResult = (GetDevNightSwitchResult) devResult;
            if (resultCode == 0) {
                /*
                 * 设备夜视值：0—关闭，1—开启
                 * */
                currentSwitch = getDevInfoResult.getDayNight();
                currentAuto = getDevInfoResult.getAuto();
                Log.e("auto", "auto" + currentAuto);
                mView.updateNightMode(currentSwitch == 1,
                        currentAuto == 1 );
            } else {
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getErrorMessage(resultCode), R.dimen.w_22px);
            }
        } else if (DevResult.DevCmd.setDevNightSwitch == cmd) {
            dismissLoading();
            if (resultCode == 0) {
                // The activity already marked the chosen item, so on success only the stored state
                // changes.
                currentSwitch = pendingSwitch;
                currentAuto = pendingAuto;

            } else {
                // 设置失败，恢复原来的状态
                pendingSwitch = currentSwitch;
                pendingAuto = currentAuto;
                // Redraws the last confirmed mode, undoing the marks the activity set before
                // sending; for example, a failed save of (1, 0) after current (0, 1) shows auto
                // selected again.
                mView.updateNightMode(pendingSwitch == 1, pendingAuto == 1);
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getErrorMessage(resultCode), R.dimen.w_22px);
            }
        }
    }
}
