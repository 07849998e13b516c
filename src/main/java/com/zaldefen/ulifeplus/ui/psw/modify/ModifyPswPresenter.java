/*
 * Presenter for the password change. modifyPsw validates the three inputs and, if they pass, shows
 * loading and asks the platform module to change the password. The result comes back through
 * OnPlatformEvent, which dismisses loading and toasts success or a mapped error message. Device
 * events are ignored.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtils;

public class ModifyPswPresenter extends BasePresenter<ModifyPswView> implements ModifyPswPresenterContract {

  /**
   * Only modifyUserPassword results are handled. Loading is dismissed for both success and
   * failure. Code 0 means success and is toasted before connectAsync is called; any other code is
   * turned into text by ErrorMessages.
   */
  @Override public void OnPlatformEvent(final PlatResult result) {
    PlatResult.PlatCmd platCmd = result.getPlatCmd();
    int responseCode = result.getResponseCode();
    if (PlatResult.PlatCmd.modifyUserPassword == platCmd) {
      dismissLoading();
      if (0 == responseCode) {
        showToast(mActivity.getString(R.string.modify_success));
        mPlatModule.connectAsync(mActivity,false,null);

      }else{
        String errMsg = ErrorMessages.getMessage(responseCode);
        showToast(errMsg);
      }
    }
  }

  @Override
  public void onDevEvent(String deviceId, DevResult result) {

  }

  public boolean checkOldPsw(String oldPsw){
    return true;
  }

  public boolean validateNewPsw(String oldPsw,String newPsw,String newPswAgain) {
    if (TextUtils.isEmpty(oldPsw)||TextUtils.isEmpty(newPsw)) {
      String psw_is_empty = mActivity.getString(R.string.psw_is_empty);
      showToast(psw_is_empty);
      return false;
    }
    // An empty confirmation paired with a non-empty new password ends up here as a mismatch,
    // because the emptiness check skips newPswAgain.
    if (!TextUtils.equals(newPsw, newPswAgain)) {
      String psw_bu_yi_zhi = mActivity.getString(R.string.psw_bu_yi_zhi);
      showToast(psw_bu_yi_zhi);
      return false;
    }
    if (newPsw.length()<8) {
      String psw_is_empty = mActivity.getString(R.string.psw_is_short);
      showToast(psw_is_empty);
      return false;
    }
    if (newPsw.length()>16) {
      String psw_is_empty = mActivity.getString(R.string.psw_is_long);
      showToast(psw_is_empty);
      return false;
    }
    // Reject passwords made of only one character class, and anything outside 8-16 letters/digits
    if(RegexUtils.matches("^([a-z]+|[A-Z]+|[0-9]+)$",newPsw) || !RegexUtils.matches("^[A-Za-z0-9]{8,16}$",newPsw)) {
      String password = mActivity.getString(R.string.password_format_error_tip);
      showToast(password);
      return false;
    }

    return true;
  }

  public void modifyPsw(String oldPsw, String newPsw, String newPswAgain) {
    if (validateNewPsw(oldPsw, newPsw, newPswAgain)) {
        showLoaing();
        mPlatModule.modifyUserPassword(oldPsw,newPsw,true);
    }
  }
}
