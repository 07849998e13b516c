/*
 * Binds SensorItemActivity's views from a root view by id and routes the add button's clicks to
 * the activity through ActivityClickListener. unbind nulls those fields again. ButterKnife's
 * findRequired helpers fail with the quoted field text when an id is missing or has the wrong
 * type. unbind may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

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

public class SensorItemActivity_ViewBinding implements Unbinder {
  private SensorItemActivity target;

  private View btnAddView;

  @UiThread
  public SensorItemActivity_ViewBinding(final SensorItemActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTvTitle'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif_show, "field 'ivGif'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    // The button view is kept so that unbind can detach the click listener from the same view.
    btnAddView = view;
    view.setOnClickListener(new ActivityClickListener(this, target));
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivGif = null;
    target.btnAdd = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.llThree = null;

    // Detaching the listener also releases its reference to the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
