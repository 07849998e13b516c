/*
 * Validates sign-up input from SignUpActivity and issues verification-code and registration
 * requests through mPlatModule. sendVerifyCode and signUp each classify the account as phone-style
 * (type 3) or email (type 2), using the same regexes and flags; signUp also checks the two
 * passwords. Replies arrive later in OnPlatformEvent. On a failed code request it re-enables the
 * code button; on a successful registration it stores the encrypted account and preferences and
 * moves on with LoginActivityCM. The account of the latest sign-up request is held in a field
 * between the request and its reply.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.AesUtils;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.RegexUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import app.platform.session.AppConfig;
import ulife.zaldefen.com.loglib.Logger;

public class SignUpPresenter extends BasePresenter<SignUpView> implements SignUpPresenterContract {

    /**
     * 上次请求发送验证码的时间，避免连续快速发送验证码
     */
    private long lastRequestTime = 0;

    /**
     * Set by requestSignUp and read when the registration reply arrives, where it is encrypted and
     * saved.
     */
    String account;

    /**
     * Applies the 2-second throttle, then disables the code button before calling the platform;
     * when throttled it returns false and leaves the button as it was. The button is enabled again
     * by OnPlatformEvent on a failed reply, or by the activity when its countdown finishes.
     */
    private boolean requestVerifyCode(int receivedVerifyCodeAccountType, String account, int
            verifyCodeType, String countryCode) {
        if (!isRequestAllowed())//请求发送验证码间隔时间太短
            return false;

        mView.setGetVerifyCodeEnabled(false);//禁用获取验证码按钮
        return mPlatModule.getVerifyCode(receivedVerifyCodeAccountType, account, verifyCodeType,countryCode);
    }

    /**
     * Shows the loading indicator, which OnPlatformEvent dismisses on the reply, and remembers the
     * account for the success path.
     */
    private boolean requestSignUp(int loginType, String account, String password, String phone,
                                  String mail, String verifyCode,String countryCode) {
        showLoaing();
        this.account = account;
        return mPlatModule.register(loginType, account, password, phone, mail, verifyCode,countryCode, true);
    }

    /**
     * Checks that the passwords match first, then the format, and shows a tip toast for either
     * failure. Examples: "abcdefgh" fails as all lowercase, "abcd1234" and "ABCD1234" pass,
     * "abc12" fails as shorter than 8, and "abcd-1234" fails because of the hyphen.
     */
    private boolean checkPasswords(String password, String inputPwdAgain) {
        String tip = null;
        boolean legal = false;
        if (!password.equals(inputPwdAgain)) {//两次输入的密码不一致
            tip = mActivity.getString(R.string.sign_up_input_password_again_error_tip);
        } else if (RegexUtils.matches("^([a-z]+|[A-Z]+|[0-9]+)$", password)//纯小写字母、纯大写字母或纯数字
                || !RegexUtils.matches("^[A-Za-z0-9]{8,16}$", password))//不是8到16位字母或数字
            tip = mActivity.getString(R.string.password_format_error_tip);
        else if (password.equals(inputPwdAgain)) {
            // Reached only when the two inputs match and both format checks passed.
            legal = true;
        }

        if (null != tip) {
            showToast(tip);
        }

        return legal;
    }

    /**
     * Example: a request at 10000 ms is allowed and stamps lastRequestTime; one at 11500 ms is
     * refused without moving the stamp, so one at 12001 ms passes. The starting value of 0 lets
     * the first request through.
     */
    private boolean isRequestAllowed() {
        //两次请求间隔时间大于2000毫秒才有效
        if (System.currentTimeMillis() - lastRequestTime > 2000) {
            lastRequestTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {
        // Loading is dismissed for every platform event, including verification-code replies,
        // whose request never showed it.
        dismissLoading();
        PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
        int responseCode = platResult.getResponseCode();
        // Only the verification-code and registration commands are handled; any other command is
        // ignored once loading is dismissed.
        if (PlatResult.PlatCmd.getVerifyCode == platCmd) {//获取验证码返回
            // Response code 0 means success for both commands; any other code is turned into a
            // toast message through ErrorMessages.
            if (responseCode == 0) {
                mView.onVerifyCodeSent();//验证码发送成功，view执行相应操作
            } else {
                mView.setGetVerifyCodeEnabled(true);//发送验证码请求失败则启用按钮
                showToast(ErrorMessages.getMessage(responseCode));
                mView.onSignUpError(responseCode);
            }
        } else if (PlatResult.PlatCmd.regist == platCmd) {//注册返回
            if (responseCode == 0) {
                showToast(mActivity.getString(R.string.sign_up_sign_up_success));
                // The same millisecond value produces the key string for encrypting the account
                // and is stored as SIGN_UP_TIME.
                long timeMillis = System.currentTimeMillis();
                String k32= AesUtils.formatZeroPadded(timeMillis);
                SharedPrefs.put(SharedPrefs.Key.ENCRYPTED_ACCOUNT,AesUtils.encryptQuietly(account,k32));
                // Stores an empty password and turns auto-login off while recording that the
                // agreement was accepted, then calls readyGoFinish with LoginActivityCM.
                SharedPrefs.put(SharedPrefs.Key.PASSWORD, "");
                SharedPrefs.put(SharedPrefs.Key.SIGN_UP_TIME, String.valueOf(timeMillis));
                SharedPrefs.put(SharedPrefs.Key.AUTO_LOGIN, false);
                SharedPrefs.put(SharedPrefs.Key.AGREEMENT_ACCEPTED,true);
                readyGoFinish(LoginActivityCM.class);
            } else {//注册失败,显示失败提示
                showToast(ErrorMessages.getMessage(responseCode));
                mView.onSignUpError(responseCode);
            }
        }
    }

    @Override
    public void onDevEvent(String devId, DevResult devResult) {

    }

    /**
     * 构建一定样式且可点击的同意协议的文字
     *
     * @param agreementNames     包含协议名的字符串数组
     * @param agreementListeners 每条协议文本的点击监听器
     * @return 最终构建完成的协议文本
     */
    public SpannableStringBuilder buildAgreementText(String[] agreementNames, View
            .OnClickListener[] agreementListeners) {
        SpannableStringBuilder agreementStrBuilder = new SpannableStringBuilder();
        String agreementTip = mActivity.getResources().getString(R.string.sign_up_agreements_tip);
        String conjunction = mActivity.getResources().getString(R.string.and);
        agreementStrBuilder.append(agreementTip);
        // Appends the tip, then each name as a clickable span tied to the listener at the same
        // index, with the conjunction only between names: two names give tip, name0, conjunction,
        // name1. The listeners array must be at least as long as the names array.
        for (int i = 0; i < agreementNames.length; i++) {
            // Unless UlifeplusApp.userType is 20, each name is lowercased in place, so the
            // caller's array is changed too.
            if (UlifeplusApp.userType != 20) {
                agreementNames[i] = agreementNames[i].toLowerCase();
            }
            agreementStrBuilder.append(AppUtils.makeClickableSpan(mActivity, agreementNames[i],
                    agreementListeners[i]));
            if (i < agreementNames.length - 1)
                agreementStrBuilder.append(conjunction);
        }
        return agreementStrBuilder;
    }

    /**
     * Returns false after a toast for an empty or malformed account, and otherwise returns
     * requestVerifyCode's result. The checks run in order: the phone regex when the enabled flag
     * is on, then a phone-type fallback for non-email accounts, then the 4 to 63 length limit on
     * emails. Example: with the flag on, an 11-digit number starting with 13 is sent as type 3.
     */
    public boolean sendVerifyCode(String receivedVerifyCodeAccount, String countryCode) {
        if (TextUtils.isEmpty(receivedVerifyCodeAccount)) {//账号没填写，无法获取验证码
            showToast(mActivity.getString(R.string.sign_up_input_phone_number_or_email));
            return false;
        }
        if (UlifeplusApp.instance.enabled && RegexUtils.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", receivedVerifyCodeAccount))//输入手机号码
            return requestVerifyCode(3, receivedVerifyCodeAccount, 1,countryCode);

        else if (!RegexUtils.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", receivedVerifyCodeAccount)) {//不是合法的邮箱
            // Non-email fallback: with the enabled flag on and AppConfig.userType not 102, any
            // account of up to 16 characters is requested as a phone-type account; longer ones are
            // rejected.
            if (UlifeplusApp.instance.enabled && AppConfig.userType != 102 && receivedVerifyCodeAccount.length() <= 16) {
                return requestVerifyCode(3, receivedVerifyCodeAccount, 1, countryCode);
            }
            showToast(mActivity.getString(R.string.account_format_error_tip));//账号格式错误
            Logger.log("SignUpPresenter", "sendVerifyCode" + " >>> !! " + mActivity.getString(R.string.account_format_error_tip));
            return false;
        } else if (receivedVerifyCodeAccount.length() < 4 || receivedVerifyCodeAccount.length() > 63)//账号长度不合法
        {
            showToast(mActivity.getString(R.string.account_format_error_tip));
            Logger.log("SignUpPresenter", "sendVerifyCode" + " >>> ! " + mActivity.getString(R
                    .string.account_format_error_tip));
            return false;
        }

        //邮箱账号
        return requestVerifyCode(2, receivedVerifyCodeAccount, 1, countryCode);
    }

    /**
     * Uses the same classification as sendVerifyCode, but each accepted branch must also pass
     * checkPasswords before requestSignUp. Phone-style accounts fill phone and emails fill mail,
     * and the other stays empty. For emails the length check runs before the password check, so an
     * email that is too long shows only the format tip.
     */
    public boolean signUp(String account, String verifyCode, String inputPwd, String
            inputPwdAgain, String countryCode) {
        int loginType;//帐号类型
        String mail = "";
        String phone = "";
        if (UlifeplusApp.instance.enabled && RegexUtils.matches("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(1[0-9][0-9])|(147))\\d{8}$", account)) {//手机号码合法
            loginType = 3;
            if (!checkPasswords(inputPwd, inputPwdAgain))//检查密码
                return false;
            phone = account;//手机号码
        } else if (RegexUtils.matches("^[[a-z0-9A-Z]+[-._]?]+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", account)) {
            loginType = 2;//邮箱
            if (account.length() < 4 || account.length() > 63) {
                showToast(mActivity.getString(R.string.account_format_error_tip));
                Logger.log("SignUpPresenter", "signUp" + " >>> ! " + mActivity.getString(R.string
                        .account_format_error_tip));
                return false;
            } else if (!checkPasswords(inputPwd, inputPwdAgain))//检查密码
                return false;
            mail = account;//邮箱
        } else if (UlifeplusApp.instance.enabled && AppConfig.userType != 102 && account.length() <= 16) {
            loginType = 3;
            if (!checkPasswords(inputPwd, inputPwdAgain))//检查密码
                return false;
            phone = account;//手机号码
            mail = "";
        } else {
            showToast(mActivity.getString(R.string.account_format_error_tip));
            Logger.log("SignUpPresenter", "signUp" + " >>> !! " + mActivity.getString(R.string
                    .account_format_error_tip));
            return false;
        }
        // The account is passed alongside phone or mail, and the first password input is sent, not
        // the repeat.
        return requestSignUp(loginType, account, inputPwd, phone, mail, verifyCode,countryCode);
    }

}
