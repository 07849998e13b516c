/*
 * Binds the light settings layout to the activity. The constructor looks up each view by id in the
 * source view, casts it to the field's type and stores it on the activity, then attaches a
 * debouncing click listener to six of them, each of which calls the activity's onViewClicked.
 * unbind reverses this by clearing every activity field it set and removing the six listeners.
 * Construction must happen on the UI thread once the layout exists, and unbind may run only once
 * per binding, since a second call throws.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.R;
import com.suke.widget.SwitchButton;

public class SettingLightActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SettingLightActivity target;

  /**
   * This and the five view fields below are kept only so that unbind can remove their click
   * listeners; cancel and sure have no activity field of their own.
   */
  private View backImgView;

  private View rightTextView;

  private View turnOnView;

  private View turnOffView;

  private View cancelView;

  private View sureView;

  @UiThread
  public SettingLightActivity_ViewBinding(final SettingLightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a type change in the layout fails
    // here at bind time rather than later.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // Each listener gets both the binding and the activity, but its doClick only uses the
    // activity.
    view.setOnClickListener(new BackImgClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new RightTextClickListener(this, target));
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.mTvTurnOnLeft = Utils.findRequiredViewAsType(source, R.id.tv_turn_on_left, "field 'mTvTurnOnLeft'", TextView.class);
    target.mIvTurnOnRight = Utils.findRequiredViewAsType(source, R.id.iv_turn_on_right, "field 'mIvTurnOnRight'", ImageView.class);
    target.mTvTurnOnRight = Utils.findRequiredViewAsType(source, R.id.tv_turn_on_right, "field 'mTvTurnOnRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn_on, "field 'mBtnTurnOn' and method 'onViewClicked'");
    target.mBtnTurnOn = Utils.castView(view, R.id.btn_turn_on, "field 'mBtnTurnOn'", RelativeLayout.class);
    turnOnView = view;
    view.setOnClickListener(new TurnOnClickListener(this, target));
    target.mTvTurnOffLeft = Utils.findRequiredViewAsType(source, R.id.tv_turn_off_left, "field 'mTvTurnOffLeft'", TextView.class);
    target.mIvTurnOffRight = Utils.findRequiredViewAsType(source, R.id.iv_turn_off_right, "field 'mIvTurnOffRight'", ImageView.class);
    target.mTvTurnOffRight = Utils.findRequiredViewAsType(source, R.id.tv_turn_off_right, "field 'mTvTurnOffRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn_off, "field 'mBtnTurnOff' and method 'onViewClicked'");
    target.mBtnTurnOff = Utils.castView(view, R.id.btn_turn_off, "field 'mBtnTurnOff'", RelativeLayout.class);
    turnOffView = view;
    view.setOnClickListener(new TurnOffClickListener(this, target));
    target.mTvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mTvRepeat'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWheelViewHour = Utils.findRequiredViewAsType(source, R.id.wheelView_hour, "field 'mWheelViewHour'", WheelPicker.class);
    target.mWheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheelView_minute, "field 'mWheelViewMinute'", WheelPicker.class);
    target.ll_time_pick = Utils.findRequiredViewAsType(source, R.id.lighyt_setting_ll_time_pick, "field 'll_time_pick'", LinearLayout.class);
    target.tv_time_kind = Utils.findRequiredViewAsType(source, R.id.lighyt_setting_time_kind, "field 'tv_time_kind'", TextView.class);
    // Cancel and sure are looked up only to attach listeners, so their description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.lighyt_setting__cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lighyt_setting__sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new SureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingLightActivity target = this.target;
    // Without this check, a second call would fail further down on the listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity as the first
    // step.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightText = null;
    target.mSwitchButton = null;
    target.mTvTurnOnLeft = null;
    target.mIvTurnOnRight = null;
    target.mTvTurnOnRight = null;
    target.mBtnTurnOn = null;
    target.mTvTurnOffLeft = null;
    target.mIvTurnOffRight = null;
    target.mTvTurnOffRight = null;
    target.mBtnTurnOff = null;
    target.mTvRepeat = null;
    target.mRecyclerView = null;
    target.mWheelViewHour = null;
    target.mWheelViewMinute = null;
    target.ll_time_pick = null;
    target.tv_time_kind = null;

    // Removing the listeners drops each view's reference to listener objects that hold both the
    // activity and this binding.
    backImgView.setOnClickListener(null);
    backImgView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    turnOnView.setOnClickListener(null);
    turnOnView = null;
    turnOffView.setOnClickListener(null);
    turnOffView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
