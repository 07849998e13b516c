/*
 * Connects ForgetPwdActivity to its layout. Required views are looked up under source and written
 * into the activity's fields. The back image, submit button and verification code button each get
 * a listener, and their references are kept. unbind nulls every field, detaches those three
 * listeners and throws if called again.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View backView;

  private View submitView;

  private View codeView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message names the field and onViewClicked
    // so the failure points at this binding.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    // This is the forgetpwd package's BackClickListener, which calls
    // ForgetPwdActivity.onViewClicked.
    backView.setOnClickListener(new BackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtverifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'mEtverifyCode'", EditText.class);
    target.mEtInputPwd = Utils.findRequiredViewAsType(source, R.id.et_inputPwd, "field 'mEtInputPwd'", EditText.class);
    target.mEtInputPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_inputPwdAgain, "field 'mEtInputPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // The submit button's listener class is ForgetPwdFirstClickListener; the message above names
    // onViewClicked as the method bound to this button.
    submitView.setOnClickListener(new ForgetPwdFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_getVerifyCode, "field 'mBtnGetVerifyCode'", Button.class);
    codeView = view;
    // The verification code button gets ForgetPwdSecondClickListener, and the lookup message names
    // onViewClicked as its bound method.
    codeView.setOnClickListener(new ForgetPwdSecondClickListener(this, target));
    target.mTvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verifyCodeTip, "field 'mTvVerifyCodeTip'", TextView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    // rl_country is kept as a plain View with no cast because the activity only passes it to the
    // country picker setup.
    target.mRlCountry = Utils.findRequiredView(source, R.id.rl_country, "field 'mRlCountry'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is nulled right after the check, so this exception is what a second unbind sees.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mEtAccount = null;
    target.mEtverifyCode = null;
    target.mEtInputPwd = null;
    target.mEtInputPwdAgain = null;
    target.mBtnSubmit = null;
    target.mBtnGetVerifyCode = null;
    target.mTvVerifyCodeTip = null;
    target.mTvCountry = null;
    target.mRlCountry = null;

    // The saved views are needed here because the activity's own fields were nulled above.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
