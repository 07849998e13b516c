/*
 * ButterKnife-style binding for OfflineConfigActivity. The constructor looks up each required view
 * by id, stores it in the activity's fields and installs listener objects whose description
 * strings name onViewClicked or onCheckedChanged as the target. unbind reverses this by nulling
 * the fields and removing the listeners. The two must pair once: a second unbind throws.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.offlineConfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class OfflineConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OfflineConfigActivity target;

  /**
   * Views with listeners are kept here so unbind can remove those listeners later.
   */
  private View viewOfflineEditPsw;

  private View viewBtnOffline;

  private View viewCboxShowPwd;

  private View viewBackImg;

  private View viewBtnDeviceStartup;

  @UiThread
  public OfflineConfigActivity_ViewBinding(final OfflineConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or has
    // another type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mOfflineEditSsid = Utils.findRequiredViewAsType(source, R.id.offline_edit_ssid, "field 'mOfflineEditSsid'", EditText.class);
    target.mLlOfflineSsid = Utils.findRequiredViewAsType(source, R.id.ll_offline_ssid, "field 'mLlOfflineSsid'", LinearLayout.class);
    // A view that is both a field and a click source is found once and then cast, reusing the
    // local view.
    view = Utils.findRequiredView(source, R.id.offline_edit_psw, "field 'mOfflineEditPsw' and method 'onViewClicked'");
    target.mOfflineEditPsw = Utils.castView(view, R.id.offline_edit_psw, "field 'mOfflineEditPsw'", EditText.class);
    viewOfflineEditPsw = view;
    view.setOnClickListener(new ViewClickForwarder(this, target));
    target.mLlOfflineEditPsw = Utils.findRequiredViewAsType(source, R.id.ll_offline_edit_psw, "field 'mLlOfflineEditPsw'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_offline, "field 'mBtnOffline' and method 'onViewClicked'");
    target.mBtnOffline = Utils.castView(view, R.id.btn_offline, "field 'mBtnOffline'", Button.class);
    viewBtnOffline = view;
    view.setOnClickListener(new ViewClickForwarderTwo(this, target));
    target.mTvOffline5G = Utils.findRequiredViewAsType(source, R.id.txt_offline_5g, "field 'mTvOffline5G'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbox_showPwd, "field 'mCboxShowPwd' and method 'onCheckedChanged'");
    target.mCboxShowPwd = Utils.castView(view, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    viewCboxShowPwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CheckChangeForwarder(this, target));
    target.rl_set = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    // back_img and btn_device_startup only receive listeners and have no activity field.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new ViewClickForwarderThree(this, target));
    view = Utils.findRequiredView(source, R.id.btn_device_startup, "method 'onViewClicked'");
    viewBtnDeviceStartup = view;
    view.setOnClickListener(new ViewClickForwarderFour(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineConfigActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mOfflineEditSsid = null;
    target.mLlOfflineSsid = null;
    target.mOfflineEditPsw = null;
    target.mLlOfflineEditPsw = null;
    target.mBtnOffline = null;
    target.mTvOffline5G = null;
    target.mCboxShowPwd = null;
    target.rl_set = null;
    target.ll_guide = null;

    // Removing the listeners drops their references to the activity.
    viewOfflineEditPsw.setOnClickListener(null);
    viewOfflineEditPsw = null;
    viewBtnOffline.setOnClickListener(null);
    viewBtnOffline = null;
    ((CompoundButton) viewCboxShowPwd).setOnCheckedChangeListener(null);
    viewCboxShowPwd = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnDeviceStartup.setOnClickListener(null);
    viewBtnDeviceStartup = null;
  }
}
