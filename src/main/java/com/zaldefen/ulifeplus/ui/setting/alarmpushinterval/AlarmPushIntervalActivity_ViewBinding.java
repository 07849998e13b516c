/*
 * Binds the view fields of AlarmPushIntervalActivity from the inflated layout. It wires the back
 * and confirm views to debounced listeners that both call the activity's onClick. The constructor
 * must run before the activity touches those fields, or they are still null. unbind undoes the
 * work once, nulling every field and detaching both listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.alarmpushinterval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.RadioGroup;

public class AlarmPushIntervalActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private AlarmPushIntervalActivity target;

  /**
   * Kept only so that unbind can detach the back listener.
   */
  private View backImgView;

  private View confirmView;

  @UiThread
  public AlarmPushIntervalActivity_ViewBinding(AlarmPushIntervalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new AlarmPushBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new AlarmPushConfirmClickListener(this, target));
    // The group and its six buttons are bound as typed views, so castView and
    // findRequiredViewAsType fail if a view is not of the given class.
    target.mRadioGroupUnit = Utils.findRequiredViewAsType(source, R.id.radioGroup_unit, "field 'mRadioGroupUnit'", RadioGroup.class);
    target.mRadioBtnTimely = Utils.findRequiredViewAsType(source, R.id.radioBtn_timely, "field 'mRadioBtnTimely'", RadioButton.class);
    target.mRadioBtn30s = Utils.findRequiredViewAsType(source, R.id.radioBtn_30s, "field 'mRadioBtn30s'", RadioButton.class);
    target.mRadioBtn1min = Utils.findRequiredViewAsType(source, R.id.radioBtn_1min, "field 'mRadioBtn1min'", RadioButton.class);
    target.mRadioBtn3min = Utils.findRequiredViewAsType(source, R.id.radioBtn_3min, "field 'mRadioBtn3min'", RadioButton.class);
    target.mRadioBtn5min = Utils.findRequiredViewAsType(source, R.id.radioBtn_5min, "field 'mRadioBtn5min'", RadioButton.class);
    target.mRadioBtnOff = Utils.findRequiredViewAsType(source, R.id.radioBtn_off, "field 'mRadioBtnOff'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmPushIntervalActivity target = this.target;
    // A second call to unbind hits this check, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mTvConfirm = null;
    target.mRadioGroupUnit = null;
    target.mRadioBtnTimely = null;
    target.mRadioBtn30s = null;
    target.mRadioBtn1min = null;
    target.mRadioBtn3min = null;
    target.mRadioBtn5min = null;
    target.mRadioBtnOff = null;

    // Removing the listeners drops the views' references to them, and with them to this binding
    // and the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
