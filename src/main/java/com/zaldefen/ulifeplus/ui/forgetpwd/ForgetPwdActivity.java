/*
 * Password reset screen. The user enters an account, verification code and a new password twice.
 * Four text watchers gate the submit button. Clicks call ForgetPwdPresenter.sendVerifyCode or
 * resetPassword, and the presenter reports a sent code back through onPasswordReset. That callback
 * disables the code button and starts a 60-second CountDownHelper timer. Its onTick and onFinish
 * calls show the remaining seconds and then restore the button. A country picked in another
 * activity returns through onActivityResult and replaces selectedCountry.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.CountDownHelper;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.zaldefen.ulifeplus.views.country.SortModel;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements
        ForgetPwdCallback, CountDownHelper.TimerListener {

    ImageView mBackImg;
    TextView mTextTitle;
    EditText mEtAccount;
    EditText mEtverifyCode;
    EditText mEtInputPwd;
    EditText mEtInputPwdAgain;
    Button mBtnSubmit;
    Button mBtnGetVerifyCode;
    TextView mTvVerifyCodeTip;
    TextView mTvCountry;
    View mRlCountry;

    /**
     * Supplies the country code for verification code requests. It is set by initCountryCodePicker
     * and replaced on a result code of 100.
     */
    private SortModel selectedCountry;

    /**
     * One watcher instance serves all four inputs because it rechecks every field on each change,
     * whichever field fired.
     */
    private TextWatcher inputWatcher = new SubmitEnableWatcher(this);



    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.login_forget_password));
        mEtAccount.addTextChangedListener(inputWatcher);
        mEtverifyCode.addTextChangedListener(inputWatcher);
        mEtInputPwd.addTextChangedListener(inputWatcher);
        mEtInputPwdAgain.addTextChangedListener(inputWatcher);
        // getDimensionPixelSize returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        if (AppUtils.isDefaultLanguageInList()) {
            mBtnGetVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimensionPixelSize(R.dimen.w_18px));
        }
        selectedCountry = AppUtils.initCountryCodePicker(this, mRlCountry, mTvCountry);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_getVerifyCode:
                // The presenter validates the account and may refuse silently if called again
                // within 2 seconds, so a rapid second tap sends nothing.
                mPresenter.sendVerifyCode(AppUtils.getTrimmedText(mEtAccount), selectedCountry.getCountryCode());
                break;
            case R.id.btn_submit:
                // Field order matters: the presenter takes account, code, password, then
                // confirmation, and compares the last two for equality.
                mPresenter.resetPassword(AppUtils.getTrimmedText(mEtAccount),
                        AppUtils.getTrimmedText(mEtverifyCode),
                        AppUtils.getTrimmedText(mEtInputPwd),
                        AppUtils.getTrimmedText(mEtInputPwdAgain));
                break;
        }
    }

    @Override
    public void onPasswordReset() {
        String account = AppUtils.getTrimmedText(mEtAccount);
        // An empty account skips the countdown and toast, so the code button stays enabled.
        if (!TextUtils.isEmpty(account)) {
            mBtnGetVerifyCode.setEnabled(false);
            // 60,000 ms total with 1,000 ms steps; this activity receives the steps as the
            // TimerListener.
            CountDownHelper.startTimer(1000 * 60, 1000, this);
            ToastUtil.showGravityToast(this, String.format(getResources().getString
                    (R.string.send_verify_code_success_tip), AppUtils.getAccountTypeHint
                    (account), account), 1, Gravity.BOTTOM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 carries a country. Other results leave selectedCountry unchanged
        // and do not read data.
        if (resultCode == 100) {
            selectedCountry = data.getParcelableExtra("EXTRA_COUNTRY");
            // Name and code are joined with no separator, e.g. name "Spain" and code "+34" show
            // "Spain+34".
            mTvCountry.setText(selectedCountry.name + selectedCountry.code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is started through static calls, so it is cancelled here to stop onTick or
        // onFinish reaching this activity's views after destroy.
        CountDownHelper.cancelTimer();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.c_838383));
        // Integer division drops the fraction: 59,400 ms left shows "59s".
        mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mBtnGetVerifyCode.setText(getString(R.string.get_verify_code));
        mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.white));
        mBtnGetVerifyCode.setEnabled(true);
    }
}
