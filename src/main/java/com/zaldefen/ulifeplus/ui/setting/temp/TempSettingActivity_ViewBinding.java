/*
 * Connects TempSettingActivity's fields to views in the inflated layout, wires four click
 * handlers, and undoes all of it on unbind. The constructor needs a layout that holds every listed
 * id. The back image, both limit rows and the confirm text are also kept here so unbind can remove
 * their click listeners. The two seek bars are not handled here; the activity finds them itself.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.suke.widget.SwitchButton;

public class TempSettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, so a second unbind fails at the null check.
   */
  private TempSettingActivity target;

  /**
   * Click-bound views are kept until unbind clears their listeners.
   */
  private View backImgView;

  private View upperLimitView;

  private View lowerLimitView;

  private View confirmView;

  @UiThread
  public TempSettingActivity_ViewBinding(TempSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the quoted field and method when the id is absent
    // from source, and castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Back clicks go through ViewClickForwarder, whose debouncing base filters rapid repeats
    // before onViewClicked runs.
    view.setOnClickListener(new ViewClickForwarder(this, target));
    // Views without click handlers are looked up and type-checked in one call.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    target.mRadioGroupUnit = Utils.findRequiredViewAsType(source, R.id.radioGroup_unit, "field 'mRadioGroupUnit'", RadioGroup.class);
    target.mTvUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_upper_limit, "field 'mTvUpperLimit'", TextView.class);
    target.mSwitchButtonUpperLimit = Utils.findRequiredViewAsType(source, R.id.switch_button_upper_limit, "field 'mSwitchButtonUpperLimit'", SwitchButton.class);
    target.mTvLowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_lower_limit, "field 'mTvLowerLimit'", TextView.class);
    target.mSwitchButtonLowerLimit = Utils.findRequiredViewAsType(source, R.id.switch_button_lower_limit, "field 'mSwitchButtonLowerLimit'", SwitchButton.class);
    target.mRadioBtnUpperLimit = Utils.findRequiredViewAsType(source, R.id.radioBtn_upperLimit, "field 'mRadioBtnUpperLimit'", RadioButton.class);
    target.mRadioBtnLowerLimit = Utils.findRequiredViewAsType(source, R.id.radioBtn_lowerLimit, "field 'mRadioBtnLowerLimit'", RadioButton.class);
    target.mRadioGroupTempLimitSet = Utils.findRequiredViewAsType(source, R.id.radioGroup_tempLimitSet, "field 'mRadioGroupTempLimitSet'", RadioGroup.class);
    target.mTvCurrentUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_currentUpperLimit, "field 'mTvCurrentUpperLimit'", TextView.class);
    target.mTvCurrentLowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_currentLowerLimit, "field 'mTvCurrentLowerLimit'", TextView.class);
    target.mLlCurrentTemp = Utils.findRequiredViewAsType(source, R.id.ll_currentTemp, "field 'mLlCurrentTemp'", LinearLayout.class);
    target.mRadioBtnTempC = Utils.findRequiredViewAsType(source, R.id.radioBtn_temp_c, "field 'mRadioBtnTempC'", RadioButton.class);
    target.mRadioBtnTempF = Utils.findRequiredViewAsType(source, R.id.radioBtn_temp_f, "field 'mRadioBtnTempF'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_upperLimit, "field 'mLlUpperLimit' and method 'onViewClicked'");
    target.mLlUpperLimit = Utils.castView(view, R.id.ll_upperLimit, "field 'mLlUpperLimit'", LinearLayout.class);
    upperLimitView = view;
    // The upper row, lower row and confirm text each get their own listener instance, and each
    // view is remembered for unbind.
    view.setOnClickListener(new TempSettingViewClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.ll_lowerLimit, "field 'mLlLowerLimit' and method 'onViewClicked'");
    target.mLlLowerLimit = Utils.castView(view, R.id.ll_lowerLimit, "field 'mLlLowerLimit'", LinearLayout.class);
    lowerLimitView = view;
    view.setOnClickListener(new TempSettingViewClickListenerTwo(this, target));
    target.mLlTempSet = Utils.findRequiredViewAsType(source, R.id.ll_tempSet, "field 'mLlTempSet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new TempSettingViewClickListenerThree(this, target));
  }

  /**
   * Because this method is marked CallSuper, an override must call it. Afterwards the activity's
   * bound fields are null, and any code that touches them will fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    TempSettingActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws IllegalStateException
    // here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are released so it no longer holds the layout's views.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightText = null;
    target.mRadioGroupUnit = null;
    target.mTvUpperLimit = null;
    target.mSwitchButtonUpperLimit = null;
    target.mTvLowerLimit = null;
    target.mSwitchButtonLowerLimit = null;
    target.mRadioBtnUpperLimit = null;
    target.mRadioBtnLowerLimit = null;
    target.mRadioGroupTempLimitSet = null;
    target.mTvCurrentUpperLimit = null;
    target.mTvCurrentLowerLimit = null;
    target.mLlCurrentTemp = null;
    target.mRadioBtnTempC = null;
    target.mRadioBtnTempF = null;
    target.mLlUpperLimit = null;
    target.mLlLowerLimit = null;
    target.mLlTempSet = null;
    target.tvConfirm = null;

    // Click listeners are removed from the four remembered views before those references are
    // dropped.
    backImgView.setOnClickListener(null);
    backImgView = null;
    upperLimitView.setOnClickListener(null);
    upperLimitView = null;
    lowerLimitView.setOnClickListener(null);
    lowerLimitView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
