/*
 * Butter Knife binding for LoginActivity. The constructor finds each required view by id, stores
 * it in the activity's fields, and attaches listeners; the check listeners shown forward to
 * target.onCheckedChanged. Each view that gets a listener is also kept in a field of this binding,
 * so unbind can detach the listeners before dropping the references.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The view fields from here on exist only so unbind can remove the listeners set on them.
   */
  private View showPwdView;

  private View remPwdView;

  private View loginView;

  private View forgetPwdView;

  private View countryView;

  private View selectCountryView;

  private View signUpView;

  private View closeView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mEtUserName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // Lookup and cast are separate steps so the same view can be stored in the activity and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "field 'mCboxShowPwd' and method 'onCheckedChanged'");
    target.mCboxShowPwd = Utils.castView(view, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    showPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ShowPwdCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cbox_remPwd, "field 'mCboxRemPwd' and method 'onCheckedChanged'");
    target.mCboxRemPwd = Utils.castView(view, R.id.cbox_remPwd, "field 'mCboxRemPwd'", CheckBox.class);
    remPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RemPwdCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_forgetPwd, "field 'mBtnForgetPwd' and method 'onViewClicked'");
    target.mBtnForgetPwd = Utils.castView(view, R.id.btn_forgetPwd, "field 'mBtnForgetPwd'", Button.class);
    forgetPwdView = view;
    view.setOnClickListener(new ForgetPwdButtonClickListener(this, target));
    // mTvCountry is bound to id tv_country, while tv_country below is bound to id
    // login_country_tv.
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'mRlCountry' and method 'onViewClicked'");
    target.mRlCountry = view;
    countryView = view;
    view.setOnClickListener(new CountryRowClickListener(this, target));
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.login_country_tv, "field 'tv_country'", TextView.class);
    // ll_select_country, tv_signup and img_close get listeners but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_select_country, "method 'onViewClicked'");
    selectCountryView = view;
    view.setOnClickListener(new SelectCountryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'onViewClicked'");
    signUpView = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mCboxShowPwd = null;
    target.mCboxRemPwd = null;
    target.mBtnLogin = null;
    target.mBtnForgetPwd = null;
    target.mTvCountry = null;
    target.mRlCountry = null;
    target.tv_country = null;

    ((CompoundButton) showPwdView).setOnCheckedChangeListener(null);
    showPwdView = null;
    ((CompoundButton) remPwdView).setOnCheckedChangeListener(null);
    remPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    selectCountryView.setOnClickListener(null);
    selectCountryView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
