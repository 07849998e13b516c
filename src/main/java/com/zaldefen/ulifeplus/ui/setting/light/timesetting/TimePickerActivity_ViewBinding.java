/*
 * Connects TimePickerActivity's view fields to the views in its layout and attaches the cancel and
 * done click listeners. unbind undoes all of it. The constructor looks up each view by id and
 * fails at once if one is missing or has the wrong type. The two clickable views are kept here so
 * that unbind can detach their listeners. unbind clears the activity's fields and may run only
 * once.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.wx.wheelview.widget.WheelView;

public class TimePickerActivity_ViewBinding implements Unbinder {
  private TimePickerActivity target;

  private View leftTextView;

  private View rightTextView;

  @UiThread
  public TimePickerActivity_ViewBinding(final TimePickerActivity target, View source) {
    this.target = target;

    View view;
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Fetched as a plain View first, so that one reference is cast into mLeftText, kept for unbind
    // and given the cancel listener.
    view = Utils.findRequiredView(source, R.id.left_text, "field 'mLeftText' and method 'onViewClicked'");
    target.mLeftText = Utils.castView(view, R.id.left_text, "field 'mLeftText'", TextView.class);
    leftTextView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    target.mWheelViewHour = Utils.findRequiredViewAsType(source, R.id.wheelView_hour, "field 'mWheelViewHour'", WheelView.class);
    target.mWheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheelView_minute, "field 'mWheelViewMinute'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mLeftText = null;
    target.mTextTitle = null;
    target.mRightText = null;
    target.mWheelViewHour = null;
    target.mWheelViewMinute = null;

    // Detaching the listeners drops their references to this binding and the activity.
    leftTextView.setOnClickListener(null);
    leftTextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
