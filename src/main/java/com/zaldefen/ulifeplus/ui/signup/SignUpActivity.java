/*
 * Sign-up screen: it collects an account, a verification code, two passwords and a country, and
 * hands them to SignUpPresenter, which validates them and calls the platform. The generated view
 * binding fills the view fields and routes the four debounced clicks into onViewClicked.
 * initEventAndData then wires the text watchers, the agreement checkbox and the country picker.
 * The presenter answers through SignUpView: onVerifyCodeSent starts a 60-second countdown, whose
 * onTick and onFinish callbacks drive the code button's label.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.login.ChooseCountryActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.CountDownHelper;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.zaldefen.ulifeplus.views.country.SortModel;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpView, CountDownHelper.TimerListener {

    ImageView mBackImg;
    TextView mTextTitle;
    EditText mEtAccount;
    EditText mEtInputPwd;
    EditText mEtInputPwdAgain;
    Button mBtnSignUp;
    Button mBtnGetVerifyCode;
    EditText mEtVerifyCode;
    CheckBox mCboxReadAgreement;
    TextView mTvReadAgreement;
    TextView mTvCountry;
    RelativeLayout mRlCountry;

    SortModel mCountry;

    /**
     * Returns false, marking the error as not handled here; the presenter has already shown the
     * error toast before it calls this.
     */
    @Override
    public boolean onSignUpError(int errorCode) {
        return false;
    }

    /**
     * Enables sign-up only when the agreement box is checked and none of the four inputs is empty;
     * any empty field or an unchecked box disables it.
     */
    final void updateSignUpButton(boolean isChecked) {
        if (isChecked && !AppUtils.anyTextEmpty(mEtAccount, mEtVerifyCode, mEtInputPwd, mEtInputPwdAgain)) {
            mBtnSignUp.setEnabled(true);
        } else {
            mBtnSignUp.setEnabled(false);
        }
    }

    /**
     * Single dispatcher for all four debounced click listeners, switching on the clicked view's
     * id; any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_signUp:
                // mCountry must already be set by initEventAndData or by a picker result, because
                // its country code is read here and in the code request below.
                mPresenter.signUp(AppUtils.getTrimmedText(mEtAccount), AppUtils.getTrimmedText(mEtVerifyCode),
                        AppUtils.getTrimmedText(mEtInputPwd), AppUtils.getTrimmedText(mEtInputPwdAgain),mCountry.getCountryCode());
                break;
            case R.id.btn_getVerifyCode:
                mPresenter.sendVerifyCode(AppUtils.getTrimmedText(mEtAccount), mCountry.getCountryCode());
                break;
            case R.id.rl_country:
                // The chooser's reply arrives in onActivityResult, which accepts only result code
                // 100.
                ChooseCountryActivity.start(SignUpActivity.this,AppUtils.loadCountryList(SignUpActivity.this));
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup;
    }

    @Override
    protected void getIntentExtras(Intent extras) {

    }

    /**
     * One watcher instance is shared by all four input fields; it is created with the activity
     * during construction, before any view exists.
     */
    private TextWatcher mTextWatcher = new SignUpTextWatcher(this);

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.login_sign_up));
        mEtAccount.addTextChangedListener(mTextWatcher);
        mEtVerifyCode.addTextChangedListener(mTextWatcher);
        mEtInputPwd.addTextChangedListener(mTextWatcher);
        mEtInputPwdAgain.addTextChangedListener(mTextWatcher);
        initAgreementText();
        // LinkMovementMethod is what lets the clickable spans in the agreement text receive taps.
        mTvReadAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mCboxReadAgreement.setOnCheckedChangeListener(new ReadAgreementCheckListener(this));

        // When isDefaultLanguageInList holds, the code button uses a fixed pixel text size taken
        // from the dimension resource instead of its layout size.
        if (AppUtils.isDefaultLanguageInList()) {
            mBtnGetVerifyCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                    .getDimensionPixelSize(R.dimen.w_18px));
        }
        // The view binding never sets mTvCountry, so it is looked up here before the picker helper
        // fills it; the returned model becomes the country sent with every request.
        mTvCountry = (TextView) findViewById(R.id.tv_country);
        mCountry = AppUtils.initCountryCodePicker(this,mRlCountry,mTvCountry);
    }

    /**
     * Span order matters: the first listener serves the user agreement and the second the privacy
     * policy, matching the array indexes each listener reads for its page title.
     */
    public void initAgreementText() {
        String[] agreementNames = {getResources().getString(R.string
                .user_agreement), getResources().getString(R.string.privacy_policy)};
        // the presenter gets its own copy of the names, the click listeners keep the originals
        mTvReadAgreement.setText(mPresenter.buildAgreementText(new String[]{getResources().getString(R.string
                        .user_agreement), getResources().getString(R.string.privacy_policy)},
                new View.OnClickListener[]{new UserAgreementClickListener(this, agreementNames),
                        new PrivacyPolicyClickListener(this, agreementNames)}));
    }

    /**
     * Re-reads the account field when the presenter reports success, and does nothing here if the
     * field is empty by then. Otherwise the button stays disabled with grey text while a 60000 ms
     * timer ticks every 1000 ms, and a centred 5000 ms toast names the account type and value.
     */
    @Override
    public void onVerifyCodeSent() {
        String phoneNumber = AppUtils.getTrimmedText(mEtAccount);
        if (!TextUtils.isEmpty(phoneNumber)) {
            mBtnGetVerifyCode.setEnabled(false);
            mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.c_838383));
            CountDownHelper.startTimer(60000L, 1000L, this);
            ToastUtil.showGravityToast(this, String.format(getResources().getString(R.string
                            .send_verify_code_success_tip), AppUtils.getAccountTypeHint(phoneNumber),
                    phoneNumber), 5000,
                    Gravity.CENTER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 marks a chosen country; the label shows its name immediately followed by
        // its code, with no separator. Any other result keeps the current country.
        if (resultCode == 100) {
            mCountry = data.getParcelableExtra("EXTRA_COUNTRY");
            mTvCountry.setText(mCountry.name + mCountry.code);
        }
    }

    @Override
    public void setGetVerifyCodeEnabled(boolean isEnabled) {
        mBtnGetVerifyCode.setEnabled(isEnabled);
    }

    /**
     * Timer end: restores the default label and white text and re-enables the button, undoing
     * onVerifyCodeSent.
     */
    @Override
    public void onFinish() {
        mBtnGetVerifyCode.setText(getString(R.string.get_verify_code));
        mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.white));
        mBtnGetVerifyCode.setEnabled(true);
    }

    @Override
    public void onTick(long l) {
        mBtnGetVerifyCode.setText(l / 1000 + "s");
    }
}
