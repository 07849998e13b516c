/*
 * Looks up the activity's widgets in the source view, assigns them to its package-private fields,
 * and attaches four listeners that route clicks and check changes back to the activity. Every
 * lookup is required, so a missing id throws at construction with a message naming the field. The
 * unbind method clears those fields and detaches each listener. A second call to unbind throws
 * IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ResetFactoryPwdActivity_ViewBinding implements Unbinder {
  private ResetFactoryPwdActivity target;

  /**
   * The views that carry listeners are kept so that unbind can detach those listeners.
   */
  private View viewBackImg;

  private View viewBtnSave;

  private View viewShowPwd;

  private View viewShowConfirmPwd;

  @UiThread
  public ResetFactoryPwdActivity_ViewBinding(ResetFactoryPwdActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first. The same instance is then cast for the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mEtOriginPwd = Utils.findRequiredViewAsType(source, R.id.et_origin_pwd, "field 'mEtOriginPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new SaveClickListener(this, target));
    // The check boxes have no activity field. Only their listener is bound, through a cast to
    // CompoundButton.
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "method 'onCheckedChanged'");
    viewShowPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ShowPwdCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.cbox_showConfirmPwd, "method 'onCheckedChanged'");
    viewShowConfirmPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ShowConfirmPwdCheckListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets target be nulled before the fields are cleared, so any repeat call hits
    // the exception.
    ResetFactoryPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mEtOriginPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnSave = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    ((CompoundButton) viewShowPwd).setOnCheckedChangeListener(null);
    viewShowPwd = null;
    ((CompoundButton) viewShowConfirmPwd).setOnCheckedChangeListener(null);
    viewShowConfirmPwd = null;
  }
}
