/*
 * Connects TimeSettingActivity to its layout. The constructor looks up the back image, the title
 * and the reset button, stores them in the activity's fields and attaches click listeners. unbind
 * undoes all of this. The two clickable views are kept so their listeners can be removed later,
 * and unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class TimeSettingActivity_ViewBinding implements Unbinder {
  private TimeSettingActivity target;

  private View backImgView;
  private View resettingView;

  @UiThread
  public TimeSettingActivity_ViewBinding(TimeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this ID; the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new TimeBackClickListener(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_time_resetting, "field 'btnTimeResetting' and method 'onViewClicked'");
    target.btnTimeResetting = Utils.castView(view, R.id.btn_time_resetting, "field 'btnTimeResetting'", Button.class);
    resettingView = view;
    view.setOnClickListener(new TimeResetClickListener(this, target));
  }

  @Override
  @CallSuper public void unbind() {
    TimeSettingActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;
    target.btnTimeResetting = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    resettingView.setOnClickListener(null);
    resettingView = null;
  }
}
