/*
 * Connects the cry alarm switch on screen with the device module. Both requests show a loading
 * indicator and send a device command. getCryAlarmInfo and setCryAlarmInfo events reach
 * onDevEvent, which closes the indicator and either updates the switch or shows a toast with the
 * mapped error. switchState holds the last value as 1 or 0.
 */
package com.zaldefen.ulifeplus.ui.setting.cryalarm;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetCryAlarmInfoResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class CryAlarmPresenter extends BasePresenter<CryAlarmView> implements CryAlarmPresenterContract {
    int switchState;

    @Override
    public void OnPlatformEvent(PlatResult ev) {

    }

    public void setCryAlarmSwitch(boolean isCheck){
        showLoaing();
        // true maps to 1 and false to 0. The value is stored before any reply, so if setting fails
        // it still holds the requested value and is not reverted.
        switchState = isCheck?1:0;
        mDevModule.stopCommandWithIndex(0,switchState);

    }
    public void requestCryAlarmInfo(){
        showLoaing();
        mDevModule.toggleCommand(0);
    }

    @Override
    public void onDevEvent(String deviceId, DevResult ev) {
        DevResult.DevCmd devCmd = ev.getDevCmd();
        int code = ev.getResponseCode();
        switch (devCmd) {
            case getCryAlarmInfo:
                dismissLoading();
                GetCryAlarmInfoResult rs = (GetCryAlarmInfoResult) ev;
                if (code == 0)
                {
                    // Only a crySwitch of exactly 1 checks the switch. Any other value unchecks
                    // it.
                    switchState = rs.crySwitch;
                    mView.setSwitchChecked(switchState==1?true:false);
                }else {
                    ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getErrorMessage(code), R.dimen.w_22px);
                }
                return;
            case setCryAlarmInfo:
                dismissLoading();

                if (code != 0)
                {
                    ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getErrorMessage(code), R.dimen.w_22px);
                }
                return;

        }
    }
}
