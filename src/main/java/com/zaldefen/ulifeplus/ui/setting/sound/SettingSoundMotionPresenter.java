/*
 * Talks to the device for the sound-detection setting. requestAudioDetect asks for the current
 * switch and level, setAudioDetect sends new ones, and onDevEvent handles both replies. Values
 * travel in the view's 0 to 100 scale and are translated to and from the device's 1 to 3 scale
 * here. A set request parks its values in the pending fields, which become the confirmed
 * audioEnabled and level only when the reply reports success.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetAudioDetectResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

/**
 *对于设备检测音报警状态命令发送和接收处理
 */

public class SettingSoundMotionPresenter extends BasePresenter<SoundMotionView> implements SoundMotionPresenterContract {
    /**
     * Last switch state and UI-scale level the device confirmed; level is what the view is reset
     * to after a failed save.
     */
    private boolean audioEnabled;
    private int level;

    /**
     * Values of the set request in flight, committed only on a zero response code.
     */
    private boolean pendingEnabled;
    private int pendingLevel;

    public void setAudioDetect(boolean enabled, int level) {
        showLoaing();
        pendingEnabled = enabled;
        pendingLevel = level;
        // device level: 3 = 100, 2 = 66, anything else 1
        int l = 1;
        // For example, 33 and 0 both map to 1. saveLevel pairs level 0 with a switch of 0, so a
        // level is still sent while detection is off.
        if (level == 100) {
            l = 3;
        } else if (level == 66) {
            l = 2;
        }
        mDevModule.sendCommandWithTwoIndexes(0, pendingEnabled ? 1 : 0, l);
    }

    public void requestAudioDetect() {
        showLoaing();
        mDevModule.getAudioDetect(0);
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    @Override
    public void onDevEvent(String uid, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int responseCode = result.getResponseCode();
        if (DevResult.DevCmd.getAudioDetect == cmd) {
            dismissLoading();
            if (responseCode == 0) {
                GetAudioDetectResult getAudioDetectResult = (GetAudioDetectResult) result;
                audioEnabled = getAudioDetectResult.getAudioSwitch() == 1;
                // Device 3 becomes 100, 2 becomes 50, 1 becomes 33, and any other value or a
                // switched-off detection becomes 0 (Off).
                int l = getAudioDetectResult.getAudioLevel();
                if (l == 3) {
                    l = 100;
                } else if (l == 2) {
                    l = 50;
                } else if (l == 1) {
                    l = 33;
                } else {
                    l = 0;
                }
                // A disabled switch overrides any stored level, so the view shows off.
                level = audioEnabled ? l : 0;
                mView.showLevel(level);
            } else {
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getMessage(responseCode), R.dimen.w_22px);
            }
        } else if (DevResult.DevCmd.setAudioDetect == cmd) {
            dismissLoading();
            if (responseCode == 0) {
                audioEnabled = pendingEnabled;
                level = pendingLevel;
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_success, mActivity.getString(R.string.set_success), R.dimen.w_22px);
                mView.onSaveFinished(true);
                delayedFinishAct();
            } else {
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getMessage(responseCode), R.dimen.w_22px);
                // Puts the radio buttons back on the last confirmed level, for example low again
                // after a failed attempt to set high.
                mView.showLevel(level);
                mView.onSaveFinished(false);
            }
        }
    }
}
