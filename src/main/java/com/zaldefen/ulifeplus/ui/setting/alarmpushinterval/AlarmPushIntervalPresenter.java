/*
 * Sends get and set requests for the alarm push interval through the inherited mDevModule and
 * handles the replies in onDevEvent. Each request calls showLoaing, and the matching reply calls
 * dismissLoading. A successful set shows a success toast and calls delayedFinishAct. A successful
 * get passes the interval to the view. A failed set or get toasts the message for its response
 * code.
 */
package com.zaldefen.ulifeplus.ui.setting.alarmpushinterval;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetPushAlarmIntervalResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class AlarmPushIntervalPresenter extends BasePresenter<AlarmPushIntervalView> implements AlarmPushIntervalPresenterContract {

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    public void setPushInterval(int interval) {
        showLoaing();
        mDevModule.resetCommandWithIndex(0, interval);
    }

    public void loadPushInterval() {
        showLoaing();
        mDevModule.renameCommand( 0);
    }

    @Override
    public void onDevEvent(String devId, DevResult event) {
        int responseCode = event.getResponseCode();
        switch (event.getDevCmd()) {
            case setPushAlarmInterval:
                dismissLoading();
                if (responseCode == 0) {
                    ToastUtil.showIconToast(mActivity, R.drawable.ic_set_success, mActivity.getString(R.string.set_success), R.dimen.w_22px);
                    delayedFinishAct();
                    return;
                }

                break;

            case getPushAlarmInterval:
                dismissLoading();
                if (responseCode == 0) {
                    // The cast relies on getPushAlarmInterval events carrying a
                    // GetPushAlarmIntervalResult.
                    GetPushAlarmIntervalResult result = (GetPushAlarmIntervalResult) event;
                    mView.showPushInterval(result.interval);
                    return;
                }

                break;

            // Other commands return early and leave the loading state untouched.
            default:
                return;
        }

        // Only a nonzero response code on a set or get reaches this line.
        showToast(ErrorMessages.getErrorMessage(responseCode));
    }

}
