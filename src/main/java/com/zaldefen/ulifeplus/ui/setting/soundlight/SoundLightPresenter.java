/*
 * Reads and writes the device's sound-light alarm. loadAlarm requests the state, setAlarm sends
 * the sound switch, light mode and duration, and onDevEvent handles both replies. Confirmed values
 * live in soundEnabled, lightMode and alarmTime, which isChanged compares with the screen's
 * values. A set request stores its values as pending and copies them over only when the reply's
 * response code is zero.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetSoundLightAlarmResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class SoundLightPresenter extends BasePresenter<SoundLightView> implements SoundLightPresenterContract {
    /**
     * Defaults used by isChanged, and by applyState after a failed load, until a successful reply
     * replaces them.
     */
    private int lightMode = 1;
    private int alarmTime = 20;
    private boolean soundEnabled = true;

    private boolean pendingSound;
    private int pendingLight;
    private int pendingTime;


    /**
     * True if any one of the three differs; for example, only the time moving from 20 to 25 is
     * enough.
     */
    public boolean isChanged(boolean soundChecked, int lightMode, int time) {
        return soundChecked != soundEnabled || lightMode != this.lightMode || time != alarmTime;
    }

    public void setAlarm(boolean soundChecked, int lightMode, int time) {
        showLoaing();
        pendingSound = soundChecked;
        pendingLight = lightMode;
        pendingTime = time;

        // The sound switch goes out as 1 or 0; light mode and time are the device values the
        // activity already computed.
        mDevModule.sendCommandWithFourInts(0, pendingSound?1:0, pendingLight, pendingTime);
    }

    public void loadAlarm() {
        showLoaing();
        mDevModule.getSoundLightAlarm(0);
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    @Override
    public void onDevEvent(String uid, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        int responseCode = result.getResponseCode();
        switch (cmd) {
            case getSoundLightAlarm:
                dismissLoading();
                if (responseCode == 0) {
                    GetSoundLightAlarmResult alarmResult = (GetSoundLightAlarmResult) result;
                    soundEnabled = alarmResult.soundSwitch == 1;
                    lightMode = alarmResult.lightSwitch;
                    alarmTime = alarmResult.alarmTime;
                    mView.applyState(true, soundEnabled, lightMode, alarmTime);
                } else {
                    showToast(ErrorMessages.getMessage(responseCode));
                    // On a failed load the view still gets the last known values, with available
                    // set to false.
                    mView.applyState(false, soundEnabled, lightMode, alarmTime);
                }
                break;
            case setSoundLightAlarm:
                dismissLoading();
                if (responseCode == 0) {
                    soundEnabled = pendingSound;
                    lightMode = pendingLight;
                    alarmTime = pendingTime;
                    ToastUtil.showIconToast(mActivity, R.drawable.ic_set_success, mActivity.getString(R.string.set_success), R.dimen.w_22px);
                    delayedFinishAct();
                } else {
                    // A failed save keeps the old confirmed values, so leaving afterwards still
                    // counts the edits as unsaved.
                    ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getMessage(responseCode), R.dimen.w_22px);
                }
                break;

        }
    }
}
