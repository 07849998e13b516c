/*
 * Connects SignUpActivity's view fields to the layout and attaches debounced click listeners to
 * the back image, the sign-up button, the code button and the country row. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the activity. The
 * four clickable views are also kept here so that unbind can detach their listeners. unbind clears
 * the activity's fields and may be called only once.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private SignUpActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these four views.
     */
    private View viewBackImg;
    private View viewSignUp;
    private View viewGetVerifyCode;
    private View viewCountry;

    /**
     * The description strings passed to the Utils lookups appear in the error raised when a
     * required view is missing or has the wrong type.
     */
    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up, cast into the activity
        // field, remembered, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new BackClickListener(this, target));
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_inputPwd, "field 'mEtInputPwd'", EditText.class);
        target.mEtInputPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_inputPwdAgain, "field 'mEtInputPwdAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_signUp, "field 'mBtnSignUp' and method 'onViewClicked'");
        target.mBtnSignUp = Utils.castView(view, R.id.btn_signUp, "field 'mBtnSignUp'", Button.class);
        viewSignUp = view;
        view.setOnClickListener(new SignUpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
        target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode'", Button.class);
        viewGetVerifyCode = view;
        view.setOnClickListener(new GetVerifyCodeClickListener(this, target));
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'mEtVerifyCode'", EditText.class);
        target.mCboxReadAgreement = Utils.findRequiredViewAsType(source, R.id.cbox_readAgreement, "field 'mCboxReadAgreement'", CheckBox.class);
        target.mTvReadAgreement = Utils.findRequiredViewAsType(source, R.id.tv_readAgreement, "field 'mTvReadAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_country, "field 'mRlCountry' and method 'onViewClicked'");
        target.mRlCountry = Utils.castView(view, R.id.rl_country, "field 'mRlCountry'", RelativeLayout.class);
        viewCountry = view;
        // mTvCountry is not bound here; the activity finds it itself in initEventAndData.
        view.setOnClickListener(new CountryClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target and then nulls the field, so a second call throws IllegalStateException
        // instead of touching fields that are already cleared.
        SignUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field this binding set; mTvCountry and mCountry are left as they are.
        target.mBackImg = null;
        target.mTextTitle = null;
        target.mEtAccount = null;
        target.mEtInputPwd = null;
        target.mEtInputPwdAgain = null;
        target.mBtnSignUp = null;
        target.mBtnGetVerifyCode = null;
        target.mEtVerifyCode = null;
        target.mCboxReadAgreement = null;
        target.mTvReadAgreement = null;
        target.mRlCountry = null;

        // Each listener is detached before the view reference is dropped, so the views no longer
        // reach the listeners, which hold the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewSignUp.setOnClickListener(null);
        viewSignUp = null;
        viewGetVerifyCode.setOnClickListener(null);
        viewGetVerifyCode = null;
        viewCountry.setOnClickListener(null);
        viewCountry = null;
    }
}
