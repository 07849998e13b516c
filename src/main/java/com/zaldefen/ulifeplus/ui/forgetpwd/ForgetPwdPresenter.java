/*
 * Validates forgot-password input and sends platform requests. sendVerifyCode and resetPassword
 * sort the account as a phone number, an e-mail address or a short user name, then pick account
 * type 3 or 2. Code requests go through a 2-second throttle. Reset requests show a loading
 * indicator and first check the new password. OnPlatformEvent receives both platform replies. It
 * tells the view to start the resend countdown, or opens the login screen after a reset, and shows
 * an error toast on failure.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtils;
import app.platform.session.AppConfig;
import ulife.zaldefen.com.loglib.Logger;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdCallback> implements
        ForgetPwdView {

    /**
     * Eleven digits starting with 1, with the second and third digits limited by the listed
     * groups, e.g. "13812345678" matches.
     */
    private static final String REGEX_PHONE = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$";

    /**
     * Time of the last getVerifyCode request let through by the throttle. It starts at 0, so the
     * first request is always allowed.
     */
    private long lastRequestTime;

    /**
     * Returns false with a toast for an empty or unrecognised account, false with no toast when
     * throttled, and otherwise the platform call's result.
     */
    public boolean sendVerifyCode(String account, String countryCode) {
        if (TextUtils.isEmpty(account)) {
            showToast(mActivity.getString(R.string.sign_up_input_phone_number_or_email));
            return false;
        }

        // The phone test comes first, so a digit string that also fits the user-name branch is
        // still sent as type 3 through this branch.
        if (UlifeplusApp.instance.enabled &&
                RegexUtils.isMatch(REGEX_PHONE, account)) {
            return requestWithThrottle(3, account, 2, countryCode);
        } else if (RegexUtils.isMatch("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            if (account.length() >= 4 && account.length() <= 81) {
                return requestWithThrottle(2, account, 2, countryCode);
            } else {
                showToast(mActivity.getString(R.string.username_format_error_tip));
                Logger.log("ForgetPwdPresenter", "sendVerifyCode >>> ! " + mActivity.getString(R.string.username_format_error_tip));
                return false;
            }
        } else if (UlifeplusApp.instance.enabled &&
                AppConfig.lastRecordHandleCode != 102 &&
                account.length() <= 16) {
            return requestWithThrottle(3, account, 2, countryCode);
        } else {
            showToast(mActivity.getString(R.string.username_format_error_tip));
            Logger.log("ForgetPwdPresenter", "sendVerifyCode >>> !! " + mActivity.getString(R.string.username_format_error_tip));
            return false;
        }
    }

    // accountType is 2 for an e-mail address and 3 for a phone number or user name
    private boolean requestWithLoading(int accountType, String account, String password, String verifyCode) {
        showLoaing();
        return mPlatModule.modifyPasswordByVerify(accountType, account, password, verifyCode, true);
    }

    /**
     * Only verification code requests are throttled; password resets in requestWithLoading are
     * not.
     */
    private boolean requestWithThrottle(int accountType, String account, int codeType, String countryCode) {
        if (!isRequestAllowed()) return false;

        return mPlatModule.getVerifyCode(accountType, account, codeType, countryCode);
    }

    private boolean isRequestAllowed() {
        long now = System.currentTimeMillis();
        // Strictly more than 2000 ms: with a call allowed at 10,000, a call at 12,000 is refused
        // and one at 12,001 passes. Refused calls leave lastRequestTime unchanged.
        if (now - lastRequestTime > 2000) {
            lastRequestTime = now;
            return true;
        } else {
            return false;
        }
    }

  /**
   * Uses the same three account branches as sendVerifyCode. A valid account with a rejected
   * password returns false from the final line, after isValidPassword has shown its toast.
   */
  public boolean resetPassword(String account, String vCode, String password, String passwordConfirm) {
    // 1. 检查手机/邮箱/用户名 是否符合规则
    // 2. 检查输入的两次密码是否一致

    if (UlifeplusApp.instance.enabled &&
        RegexUtils.isMatch(REGEX_PHONE, account)) {

      if (isValidPassword(password, passwordConfirm)) {
        return requestWithLoading(3, account, password, vCode);
      }
    } else if (RegexUtils.isMatch("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
      if (account.length() >= 4 && account.length() <= 81) {
        if (isValidPassword(password, passwordConfirm)) {
          return requestWithLoading(2, account, password, vCode);
        }
      } else {
        showToast(mActivity.getString(R.string.username_format_error_tip));
        Logger.log("ForgetPwdPresenter", "modifyPasswordByVerify >>> ! "
            + mActivity.getString(R.string.username_format_error_tip));
        return false;
      }
    } else if (UlifeplusApp.instance.enabled &&
        AppConfig.lastRecordHandleCode != 102 &&
        account.length() <= 16) {
      if (isValidPassword(password, passwordConfirm)) {
        return requestWithLoading(3, account, password, vCode);
      }
    } else {
      showToast(mActivity.getString(R.string.username_format_error_tip));
      Logger.log("ForgetPwdPresenter", "modifyPasswordByVerify >>> !! "
          + mActivity.getString(R.string.username_format_error_tip));
      return false;
    }
    return false;
  }

  private boolean isValidPassword(String password, String passwordConfirm) {
    // Rejects passwords made only of lowercase letters, only of uppercase letters or only of
    // digits, and anything other than 8 to 16 letters or digits. "abcdefgh" and "abc123" fail,
    // "abcd1234" passes.
    if (RegexUtils.isMatch("^([a-z]+|[A-Z]+|[0-9]+)$", password)
        || !RegexUtils.isMatch("^[A-Za-z0-9]{8,16}$", password)) {
      showToast(mActivity.getString(R.string.password_format_error_tip));
    } else if (!password.equals(passwordConfirm)) {
      showToast(mActivity.getString(R.string.sign_up_input_password_again_error_tip));
    } else {
      return true;
    }
    return false;
  }

  @Override
  public void OnPlatformEvent(PlatResult result) {
    // The loading indicator is dismissed before the command is inspected, so it closes whichever
    // command this result belongs to.
    dismissLoading();
    PlatResult.PlatCmd cmd = result.getPlatCmd();
    int errorCode = result.getResponseCode();
    // A successful code request calls onPasswordReset, which starts the activity's resend
    // countdown.
    if (PlatResult.PlatCmd.getVerifyCode == cmd) {
      if (errorCode == 0) {
        mView.onPasswordReset();
        return;
      }
    } else if (PlatResult.PlatCmd.modifyPasswordByVerify == cmd) {
      // On a successful reset, readyGoFinish opens LoginActivityCM.
      if (errorCode == 0) {
        showToast(mActivity.getString(R.string.forget_pwd_reset_success));
        readyGoFinish(LoginActivityCM.class);
        return;
      }
    } else {
      // Commands other than the two handled above return here, so they never show the error toast
      // below.
      return;
    }

    // Reached only for a non-zero code on one of the two handled commands; ErrorMessages maps that
    // code to the toast text.
    showToast(ErrorMessages.getErrorMessage(errorCode));
  }

  @Override
  public void onDevEvent(String s, DevResult devResult) {

  }
}
