/*
 * Connects WifiQuickLinkActivity to its layout. The constructor finds each required view, stores
 * seven of them in the activity's fields, and attaches click and check-change listeners that
 * forward to the activity. Every view that gets a listener is also kept in a field of this class
 * so unbind can remove the listener. unbind clears the activity's fields and these references, and
 * throws if called twice.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class WifiQuickLinkActivity_ViewBinding implements Unbinder {
  private WifiQuickLinkActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. The show-password box, the
   * notes text and the drop-down icon have no field in the activity.
   */
  private View backImgView;
  private View remPwdView;
  private View nextStepView;
  private View showPwdView;
  private View seeAttentionView;
  private View dropDownView;

  @UiThread
  public WifiQuickLinkActivity_ViewBinding(WifiQuickLinkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the description if the type
    // does not match.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new WifiBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // The remember-password box gets both a check-change listener and a click listener, so the
    // description names all three bindings for the error message.
    view = Utils.findRequiredView(source, R.id.cbox_remPwd, "field 'mCboxRemPwd', method 'onCheckedChanged', and method 'onClick'");
    target.mCboxRemPwd = Utils.castView(view, R.id.cbox_remPwd, "field 'mCboxRemPwd'", CheckBox.class);
    remPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RemPwdCheckedListener(this, target));
    view.setOnClickListener(new RemPwdClickListener(this, target));
    target.mEtWifi = Utils.findRequiredViewAsType(source, R.id.et_wifi, "field 'mEtWifi'", EditText.class);
    target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'onClick'");
    target.mBtnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new NextStepClickListener(this, target));
    // The show-password box has no activity field, so it is only found, kept here and given its
    // two listeners.
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "method 'onCheckedChanged' and method 'onClick'");
    showPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ShowPwdCheckedListener(this, target));
    view.setOnClickListener(new ShowPwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_see_attention, "method 'onClick'");
    seeAttentionView = view;
    view.setOnClickListener(new SeeAttentionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_drop_down, "method 'onClick'");
    dropDownView = view;
    view.setOnClickListener(new DropDownClickListener(this, target));
  }

  @Override
  @CallSuper public void unbind() {
    WifiQuickLinkActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mCboxRemPwd = null;
    target.mEtWifi = null;
    target.mEtWifiPwd = null;
    target.mBtnNextStep = null;

    // Listener removal uses the views stored in this class, so it still works after the activity's
    // fields have been set to null above.
    backImgView.setOnClickListener(null);
    backImgView = null;
    ((CompoundButton) remPwdView).setOnCheckedChangeListener(null);
    // Both listeners on each check box are removed, because either one would still hold the
    // activity.
    remPwdView.setOnClickListener(null);
    remPwdView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    ((CompoundButton) showPwdView).setOnCheckedChangeListener(null);
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    seeAttentionView.setOnClickListener(null);
    seeAttentionView = null;
    dropDownView.setOnClickListener(null);
    dropDownView = null;
  }
}
