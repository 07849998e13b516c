/*
 * Binds SettingNightActivity's toolbar views and its three night mode items from the given root,
 * and attaches a separate debouncing listener to the back icon and to each item, all calling the
 * activity's onClick. unbind clears every field and listener and throws if run twice, so the
 * activity must not touch these views afterwards. A missing id or wrong view type fails at
 * construction with the quoted field description.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.ItemView;

public class SettingNightActivity_ViewBinding implements Unbinder {
  private SettingNightActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View backView;

  private View switchView;

  private View autoView;

  private View offView;

  @UiThread
  public SettingNightActivity_ViewBinding(SettingNightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new NightBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_night_switch, "field 'mItemNightSwitch' and method 'onClick'");
    target.mItemNightSwitch = Utils.castView(view, R.id.item_night_switch, "field 'mItemNightSwitch'", ItemView.class);
    switchView = view;
    view.setOnClickListener(new NightSwitchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_night_auto, "field 'mItemNightAuto' and method 'onClick'");
    target.mItemNightAuto = Utils.castView(view, R.id.item_night_auto, "field 'mItemNightAuto'", ItemView.class);
    autoView = view;
    view.setOnClickListener(new NightAutoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_night_off, "field 'mItemNightOff' and method 'onClick'");
    target.mItemNightOff = Utils.castView(view, R.id.item_night_off, "field 'mItemNightOff'", ItemView.class);
    offView = view;
    view.setOnClickListener(new NightOffClickListener(this, target));
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNightActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mItemNightSwitch = null;
    target.mItemNightAuto = null;
    target.mItemNightOff = null;
    target.mRightText = null;

    // Detaching the listeners drops their references to the activity and to this binding.
    backView.setOnClickListener(null);
    backView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    autoView.setOnClickListener(null);
    autoView = null;
    offView.setOnClickListener(null);
    offView = null;
  }
}
