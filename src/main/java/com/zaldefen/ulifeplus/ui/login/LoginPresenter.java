/*
 * Drives login for LoginActivity: it checks the account and password format, then either logs in
 * at once or first fetches the bs address, and handles both replies in OnPlatformEvent. The
 * credentials are held in fields between doLogin and the reply; pendingLogin links an address
 * fetch to the login waiting on it. On success the token and credentials are saved with the
 * timestamp used as IV, and restoreSavedLogin reads that pair back to fill in the account.
 * setServerArea changes the server type and starts a new address fetch.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.text.TextUtils;

import com.obravia.platform.api.result.LoginResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.AesUtils;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import app.platform.session.AppConfig;
import ulife.zaldefen.com.loglib.Logger;

/**
 * 登录业务处理类
 */
public class LoginPresenter extends BasePresenter<LoginView> implements LoginPresenterApi {

    /**
     * Credentials from the last doLogin, kept so OnPlatformEvent can resend them after the address
     * arrives and save them after success.
     */
    private String account;
    private String password;
    private String countryCode;

    /**
     * 密码校验
     */
    private boolean checkPasswordFormat(String pwd) {
        // Rejects passwords made only of lowercase letters, only uppercase letters or only digits,
        // and anything other than 8 to 16 letters or digits: "abcdefgh" fails the first test,
        // "abc12" fails the length test, "Abc12345" and "AbcdEfgh" pass.
        if (RegexUtils.matches("^([a-z]+|[A-Z]+|[0-9]+)$", pwd) || !RegexUtils.matches("^[A-Za-z0-9]{8,16}$", pwd)) {
            // 密码不能全为数字或字母
            showToast(mActivity.getString(R.string.password_format_error_tip));
            return false;
        }
        return true;
    }

    /**
     * 登录
     *
     * @param account     用户名
     * @param password    用户密码
     * @param countryCode 区号
     */
    private boolean doLogin(String account, String password, String countryCode) {
        // Loading is shown on both branches; OnPlatformEvent hides it when a reply arrives.
        showLoaing();
        this.account = account;
        this.password = password;
        this.countryCode = countryCode;
        // bsAddressReady is a static flag read from PlatModule.
        if (PlatModule.bsAddressReady) {
            // bs地址已就绪，直接登录
            return mPlatModule.connectDevice(account, password, countryCode, true);
        } else {
            // bs地址未就绪，获取中
            pendingLogin = true;
            // 先获取bs地址
            return mPlatModule.getBsAddress();
        }
    }

    /**
     * 用户登录
     *
     * @param account     用户名
     * @param password    用户密码
     * @param countryCode 国家区号
     * @return true说明账号格式正确，登录请求发送成功，false说明账号不正确之类原因引起的登录失败
     */
    public boolean login(String account, String password, String countryCode) {
        // With UlifeplusApp.instance.enabled set, an 11-digit mobile number takes this path, for
        // example "13812345678" (13[0-9] plus 8 digits).
        if (UlifeplusApp.instance.enabled && RegexUtils.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", account)) {
            if (checkPasswordFormat(password)) {
                return doLogin(account, password, countryCode);
            }
        } else {
            // When enabled is false, phone-like accounts also reach this branch and are tested as
            // email.
            boolean isEmail = RegexUtils.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account);
            if (isEmail) {
                // An email of 4 to 81 characters goes on to the password check; any other length
                // shows the username error.
                if (account.length() >= 4 && account.length() <= 81) {
                    if (checkPasswordFormat(password)) {
                        return doLogin(account, password, countryCode);
                    }
                } else {
                    showToast(mActivity.getString(R.string.username_format_error_tip));
                    Logger.log("LoginPresenter", "login >>> ! " + mActivity.getString(R.string.username_format_error_tip));
                }
            } else {
                // Accounts that are neither phone nor email go on only when enabled is set and
                // serverType is not 102, and then only up to 16 characters.
                if (UlifeplusApp.instance.enabled && AppConfig.serverType != 102) {
                    if (account.length() <= 16) {
                        if (checkPasswordFormat(password)) {
                            return doLogin(account, password, countryCode);
                        }
                    } else {
                        showToast(mActivity.getString(R.string.username_format_error_tip));
                        Logger.log("LoginPresenter", "login >>> !! " + mActivity.getString(R.string.username_format_error_tip));
                    }
                } else {
                    showToast(mActivity.getString(R.string.username_format_error_tip));
                    Logger.log("LoginPresenter", "login >>> !! " + mActivity.getString(R.string.username_format_error_tip));
                }

            }
        }
        // false covers every rejected input; a failed password check has already shown its own
        // toast.
        return false;
    }

    /**
     * 根据服务区域下标设置服务器类型
     *
     * @param serverAreaIndex 服务区域下标
     */
    public void setServerArea(int serverAreaIndex) {
        //设置服务区域和服务器类型
        AppConfig.serverType = AppUtils.getServerTypeByIndex(serverAreaIndex);
        // The server type and area index are both saved, so initEventAndData in LoginActivity
        // restores the same area on the next launch.
        SharedPrefs.put("SP_SERVER_TYPE_N", AppConfig.serverType);
        SharedPrefs.put("SP_SERVER_AREA_N", serverAreaIndex);
        //重新获取服务器地址
        mPlatModule.getBsAddress();
    }

    /**
     * 保存用户登录信息
     *
     * @param account          用户名
     * @param password         密码
     * @param isSaveAccountPwd 是否保存密码
     */
    public void saveLoginInfo(String account, String password, boolean isSaveAccountPwd, String countryCode) {
        // One millisecond timestamp is saved as TIMESTAMP and, zero-padded, is passed as ivStr to
        // encryptQuietly; restoreSavedLogin rebuilds the same string from TIMESTAMP, so both must
        // be written on the same call.
        long unixTime = System.currentTimeMillis();
        long tt = unixTime;
        String ivStr = AesUtils.formatZeroPadded(tt);

        if (!TextUtils.isEmpty(account)) {
            SharedPrefs.put(SharedPrefs.PrefKey.ACCOUNT, AesUtils.encryptQuietly(account, ivStr));
            // USER_NAME stores the account as entered, next to the encrypted ACCOUNT.
            SharedPrefs.put(SharedPrefs.PrefKey.USER_NAME, account);
        }

        if (!TextUtils.isEmpty(password)) {
            // The password is encrypted with PlatModule.encryptPassword, then with the timestamp IV.
            String enPassword = AesUtils.encryptQuietly(PlatModule.encryptPassword(password), ivStr);
            SharedPrefs.put(SharedPrefs.PrefKey.PASSWORD, enPassword);
        }

        SharedPrefs.put(SharedPrefs.PrefKey.COUNTRY_CODE, countryCode);

        SharedPrefs.put(SharedPrefs.PrefKey.TIMESTAMP, String.valueOf(unixTime));

        SharedPrefs.put(SharedPrefs.PrefKey.REMEMBER_PWD, isSaveAccountPwd);
    }


    /**
     * 从本地保存的信息获取登录默认填充信息
     *
     * @return 调用方无需关心
     */
    public boolean restoreSavedLogin() {
        String defaultAccount = SharedPrefs.get(SharedPrefs.PrefKey.ACCOUNT, "");
        SharedPrefs.get(SharedPrefs.PrefKey.PASSWORD, "");
        String timeStamp = SharedPrefs.get(SharedPrefs.PrefKey.TIMESTAMP, "");
        SharedPrefs.get(SharedPrefs.PrefKey.REMEMBER_PWD, false);

        // The account is decrypted only when both the stored account and its timestamp exist;
        // Long.parseLong throws if TIMESTAMP is not numeric.
        if (!TextUtils.isEmpty(defaultAccount) && !TextUtils.isEmpty(timeStamp)) {
            String formatIv = AesUtils.formatZeroPadded(Long.parseLong(timeStamp));
            mView.setAccount(AesUtils.decryptQuietly(defaultAccount, formatIv));
        }
        // FIRST_LOGIN is set on every call, whether or not anything was restored.
        SharedPrefs.put(SharedPrefs.PrefKey.FIRST_LOGIN, true);

        // The password, remember box and login button are reset, whatever was stored.
        mView.setPassword(null);
        mView.setAutoLogin(false);
        mView.setLoginEnabled(false);
        return false;
    }


    /**
     * 是否正在执行登录，当cloud地址没有就绪时，会先执行获取bs地址
     */
    boolean pendingLogin;

    /**
     * 接收平台消息
     *
     * @param response 平台回传消息
     */
    @Override
    public void OnPlatformEvent(PlatResult response) {
        //平台结果
        PlatResult.PlatCmd responseCmd = response.getPlatCmd();
        int responseCode = response.getResponseCode();
        // A login reply hides loading. Success stores the token and the credentials, with the
        // remember box state, then opens MainActivityCM and finishes this screen; failure falls
        // through to the error handling below.
        if (PlatResult.PlatCmd.login == responseCmd) {
            dismissLoading();
            if (responseCode == 0) {
                SharedPrefs.put("loginToken", ((LoginResult) response).token);
                saveLoginInfo(account, password, mView.isRememberPassword(), countryCode);
                readyGoFinish(MainActivityCM.class);
                return;
            }
        } else {
            // Replies other than login and address fetch are ignored.
            if (PlatResult.PlatCmd.appGetBSAddress != responseCmd) {
                return;
            }
            if (responseCode == 0) {
                // After a successful fetch, the held login is resent only if doLogin set
                // pendingLogin and both credentials are non-empty; loading then stays visible
                // until the login reply arrives.
                if (pendingLogin && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    mPlatModule.connectDevice(account, password, countryCode, true);
                }
                pendingLogin = false;
                return;
            }
            // A failed address fetch hides loading and shows the error, and clears pendingLogin.
            pendingLogin = false;
            dismissLoading();
        }
        // Reached for a failed login or a failed address fetch: the code becomes a toast and goes
        // to the view, which opens NetCheckActivity for -101 and -105.
        showToast(ErrorMessages.getErrorMessage(responseCode));
        mView.isErrorCode(responseCode);
    }

    @Override
    public void onDevEvent(String dev, DevResult response) {

    }
}
