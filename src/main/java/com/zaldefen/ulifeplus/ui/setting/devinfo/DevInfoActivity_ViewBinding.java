/*
 * Looks up each DevInfoActivity view field by id in the inflated layout and wires the clickable
 * ones. Five views get a binding click listener and are also kept in fields of this class so
 * unbind can remove those listeners; the other views are only assigned. findRequired methods fail
 * when an id is missing, and castView fails when the type differs. unbind nulls every field set
 * here and may run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class DevInfoActivity_ViewBinding implements Unbinder {
  private DevInfoActivity target;

  /**
   * Each stored view is kept only so unbind can clear the click listener set in the constructor.
   */
  private View viewDeviceName;

  private View viewUpdatePassword;

  private View viewCameraInfo;

  private View viewSivShan;

  private View viewFormatSd;

  @UiThread
  public DevInfoActivity_ViewBinding(final DevInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the activity field,
    // stored here and given a listener.
    View view;
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // The description strings name the field and the click method and appear in the exception
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.devinfo_device_name, "field 'devinfoDeviceName' and method 'onClick'");
    target.devinfoDeviceName = Utils.castView(view, R.id.devinfo_device_name, "field 'devinfoDeviceName'", SettingItemView.class);
    viewDeviceName = view;
    // Each numbered DevInfoBindingClick class receives both this binding and the target activity.
    view.setOnClickListener(new DevInfoBindingClickOne(this, target));
    target.devinfoStreamPassword = Utils.findRequiredViewAsType(source, R.id.devinfo_stream_password, "field 'devinfoStreamPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.devinfo_update_password, "field 'devinfoUpdatePassword' and method 'onClick'");
    target.devinfoUpdatePassword = Utils.castView(view, R.id.devinfo_update_password, "field 'devinfoUpdatePassword'", SettingItemView.class);
    viewUpdatePassword = view;
    view.setOnClickListener(new DevInfoBindingClickTwo(this, target));
    target.devinfoXtSoft = Utils.findRequiredViewAsType(source, R.id.devinfo_xt_soft, "field 'devinfoXtSoft'", SettingItemView.class);
    // devinfoYySoft gets no listener here; DevInfoActivity.showFlag adds one when an update
    // exists.
    target.devinfoYySoft = Utils.findRequiredViewAsType(source, R.id.devinfo_yy_soft, "field 'devinfoYySoft'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.devinfo_ll_camera_info, "field 'devinfoLlCameraInfo' and method 'onClick'");
    target.devinfoLlCameraInfo = Utils.castView(view, R.id.devinfo_ll_camera_info, "field 'devinfoLlCameraInfo'", LinearLayout.class);
    viewCameraInfo = view;
    view.setOnClickListener(new DevInfoBindingClickThree(this, target));
    target.devinfoDeviceType = Utils.findRequiredViewAsType(source, R.id.devinfo_device_type, "field 'devinfoDeviceType'", SettingItemView.class);
    target.devinfoDeviceId = Utils.findRequiredViewAsType(source, R.id.devinfo_device_id, "field 'devinfoDeviceId'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.devinfo_siv_shan, "field 'devinfoSivShan' and method 'onClick'");
    target.devinfoSivShan = Utils.castView(view, R.id.devinfo_siv_shan, "field 'devinfoSivShan'", SettingItemView.class);
    viewSivShan = view;
    view.setOnClickListener(new DevInfoBindingClickFour(this, target));
    target.devinfoWifiName = Utils.findRequiredViewAsType(source, R.id.devinfo_wifi_name, "field 'devinfoWifiName'", SettingItemView.class);
    target.sivUsedSpace = Utils.findRequiredViewAsType(source, R.id.siv_used_space, "field 'sivUsedSpace'", SettingItemView.class);
    target.sivUnUseedSpace = Utils.findRequiredViewAsType(source, R.id.siv_un_useed_space, "field 'sivUnUseedSpace'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_format_sd, "field 'btnFormatSd' and method 'onClick'");
    target.btnFormatSd = Utils.castView(view, R.id.btn_format_sd, "field 'btnFormatSd'", Button.class);
    viewFormatSd = view;
    view.setOnClickListener(new DevInfoBindingClickFive(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.devinfoInfoTf = Utils.findRequiredViewAsType(source, R.id.devinfo_info_tf, "field 'devinfoInfoTf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevInfoActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.backImg = null;
    target.devinfoDeviceName = null;
    target.devinfoStreamPassword = null;
    target.devinfoUpdatePassword = null;
    target.devinfoXtSoft = null;
    target.devinfoYySoft = null;
    target.devinfoLlCameraInfo = null;
    target.devinfoDeviceType = null;
    target.devinfoDeviceId = null;
    target.devinfoSivShan = null;
    target.devinfoWifiName = null;
    target.sivUsedSpace = null;
    target.sivUnUseedSpace = null;
    target.btnFormatSd = null;
    target.textTitle = null;
    target.devinfoInfoTf = null;

    // Removes each listener before dropping the view reference, so these views no longer call back
    // through the binding.
    viewDeviceName.setOnClickListener(null);
    viewDeviceName = null;
    viewUpdatePassword.setOnClickListener(null);
    viewUpdatePassword = null;
    viewCameraInfo.setOnClickListener(null);
    viewCameraInfo = null;
    viewSivShan.setOnClickListener(null);
    viewSivShan = null;
    viewFormatSd.setOnClickListener(null);
    viewFormatSd = null;
  }
}
