/*
 * Handles device events for the reset screen and ignores platform events. Only modifyStreamPsw
 * replies are acted on: the loading indicator is dismissed, then the response code chooses the
 * message.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

/**
 * Shows the camera's answer to the password change and closes the screen on success.
 */
public class ResetFactoryPwdPresenter extends BasePresenter<ResetFactoryPwdView> implements ResetFactoryPwdContract {
    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String sessionId, DevResult devResult) {
        if (DevResult.DevCmd.modifyStreamPsw == devResult.getDevCmd()) {
            dismissLoading();
            // Example: 0 shows the success string and finishes after a delay. -1 shows the
            // old-password string. Any other code, such as -3, is turned into text by
            // ErrorMessages.
            int code = devResult.getResponseCode();
            // -1 is a wrong original password.
            if (code == 0) {
                showToast(mActivity.getString(R.string.modify_success));
                delayedFinishAct();
            } else if (code == -1) {
                showToast(mActivity.getString(R.string.old_psw_error));
            } else {
                showToast(ErrorMessages.getErrorMessage(code));
            }
        }
    }
}
