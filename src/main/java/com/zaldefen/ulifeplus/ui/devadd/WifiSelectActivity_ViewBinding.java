/*
 * Binds the Wi-Fi entry screen: finds its title, SSID and password fields, tip views,
 * remember-password checkbox and three clickable views in the root view and stores them in the
 * WifiSelectActivity's fields. Clicks from the change-network text, the next button and the eye
 * icon all go to the activity's one onClick, which tells them apart by id. Views that get
 * listeners are also kept here so unbind can detach them, and unbind throws if called twice.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class WifiSelectActivity_ViewBinding implements Unbinder {
  private WifiSelectActivity target;

  /**
   * Each is the same object as the matching target field; they are kept here because unbind nulls
   * the target fields before it removes the listeners.
   */
  private View ssidChangeView;
  private View stepNoticeView;
  private View eyePswView;

  @UiThread
  public WifiSelectActivity_ViewBinding(WifiSelectActivity target, View source) {
    this.target = target;

    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", EditText.class);
    View view;
    // The id tv_wifi_change is stored in mTvWifiSsid, and the activity's onClick matches on this
    // same id, so a change to the id must be made on both sides.
    view = Utils.findRequiredView(source, R.id.tv_wifi_change, "field 'mTvWifiSsid' and method 'onClick'");
    target.mTvWifiSsid = Utils.castView(view, R.id.tv_wifi_change, "field 'mTvWifiSsid'", TextView.class);
    ssidChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSsid = Utils.findRequiredViewAsType(source, R.id.ll_ssid, "field 'mLlSsid'", LinearLayout.class);
    target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
    target.mLlPsw = Utils.findRequiredViewAsType(source, R.id.ll_psw, "field 'mLlPsw'", LinearLayout.class);
    // The button is bound in whatever state the layout gives it; the activity disables it in
    // initEventAndData and updateNextState turns it on later.
    view = Utils.findRequiredView(source, R.id.btn_step_notice, "field 'mBtnStepNotice' and method 'onClick'");
    target.mBtnStepNotice = Utils.castView(view, R.id.btn_step_notice, "field 'mBtnStepNotice'", Button.class);
    stepNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxt5gWifiTip = Utils.findRequiredViewAsType(source, R.id.txt_5g_wifi_tip, "field 'mTxt5gWifiTip'", TextView.class);
    target.mLlWifiTip = Utils.findRequiredViewAsType(source, R.id.ll_wifi_tip, "field 'mLlWifiTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.eye_psw, "field 'mEyePsw' and method 'onClick'");
    target.mEyePsw = Utils.castView(view, R.id.eye_psw, "field 'mEyePsw'", ImageView.class);
    eyePswView = view;
    // The debouncing listener ignores repeat clicks until the current one is handled, so one fast
    // double tap toggles the password visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBoxRempsw = Utils.findRequiredViewAsType(source, R.id.check_box_rempsw, "field 'mCheckBoxRempsw'", CheckBox.class);
  }

  /**
   * Clears the target first so a second call throws IllegalStateException rather than nulling
   * fields of a released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mEtWifiSsid = null;
    target.mTvWifiSsid = null;
    target.mLlSsid = null;
    target.mEtWifiPsw = null;
    target.mLlPsw = null;
    target.mBtnStepNotice = null;
    target.mTxt5gWifiTip = null;
    target.mLlWifiTip = null;
    target.mEyePsw = null;
    target.mCheckBoxRempsw = null;

    // Removing the listeners stops these views from holding callbacks into the activity after the
    // screen is gone.
    ssidChangeView.setOnClickListener(null);
    ssidChangeView = null;
    stepNoticeView.setOnClickListener(null);
    stepNoticeView = null;
    eyePswView.setOnClickListener(null);
    eyePswView = null;
  }
}
