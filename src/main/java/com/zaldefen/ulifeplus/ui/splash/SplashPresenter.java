/*
 * Decides where the splash goes once the platform reports back. requestBsAddress starts the
 * lookup. A successful appGetBSAddress event leads to onAddressReady, which shows the guide while
 * IS_FIRST_DOWNLOAD_APP is missing or true and otherwise tries checkAutoLogin. A successful login
 * event saves the token and opens the main screen. A failure of either command sends the view to
 * login with the response code.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.text.TextUtils;

import com.obravia.platform.api.result.LoginResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.AesUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.SharedPrefs;

public class SplashPresenter extends BasePresenter<SplashView> implements SplashPresenterApi {

    /**
     * Set only through onAddressReady; checkAutoLogin will not connect while it is false.
     */
    boolean bsAddressReady;

    @Override
    public void onDevEvent(String uid, DevResult devResult) {
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int rspCode = result.getResponseCode();
        // Events for any other command return without navigating.
        if (PlatResult.PlatCmd.appGetBSAddress == cmd) {
            if (rspCode == 0) {
                onAddressReady(true);
                return;
            } else {
                // After the toast, control falls through to goToLoginWithCode. For example,
                // rspCode 7 shows its message and then opens login with EXTRA_CODE 7.
                showToast(ErrorMessages.getMessage(rspCode));

            }
        } else if (PlatResult.PlatCmd.login == cmd) {
            if (rspCode == 0) {
                dismissLoading();
                // This cast requires every login event to be a LoginResult.
                String token = ((LoginResult) result).token;
                SharedPrefs.putString("loginToken", token);
                readyGoFinish(MainActivityCM.class);
                return;
            }
            dismissLoading();
        } else {
            return;
        }

        mView.goToLoginWithCode(rspCode);

    }

    public void onAddressReady(boolean ready) {
        this.bsAddressReady = ready;
        // The default is true, so the guide is shown until GuideActivity stores false.
        boolean isFirstDownload = SharedPrefs.getBoolean("IS_FIRST_DOWNLOAD_APP", true);
        if (isFirstDownload) {
            mView.goToGuide();
        } else {
            checkAutoLogin();
        }
    }

    public void checkAutoLogin() {
        //检查是否自动登录
        String password = SharedPrefs.getString(SharedPrefs.PrefKey.PASSWORD, "");
        String username = SharedPrefs.getString(SharedPrefs.PrefKey.USERNAME, "");
        String callCode = SharedPrefs.getString(SharedPrefs.PrefKey.CALL_CODE, "");
        String areaCode = SharedPrefs.getString(SharedPrefs.PrefKey.AREA_CODE, "");
        boolean autoLogin = SharedPrefs.getBoolean(SharedPrefs.PrefKey.AUTO_LOGIN, false);
        // All five conditions must hold, while areaCode may be empty. If any fails, the view goes
        // to the plain login screen.
        if (autoLogin && bsAddressReady && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(callCode)) {
            // callCode must parse as a long, otherwise Long.parseLong throws
            // NumberFormatException. The key passed to decryptQuietly is derived from it.
            String aesKey = AesUtils.formatZeroPadded(Long.parseLong(callCode));
            String decryptPsw = AesUtils.decryptQuietly(password, aesKey);
            // The login branch of OnPlatformEvent dismisses this loading indicator.
            showLoaing();
            mPlatModule.connectDevice(username,decryptPsw,areaCode,false);
        } else {
            mView.goToLogin();
        }
    }

    /**
     * 获取bs地址
     */
    public void requestBsAddress(){
        mPlatModule.getBsAddress();
    }
}
