/*
 * Connects UpdateActivity's views. The constructor looks up two text views and two buttons by id
 * in source and assigns them to the activity's fields. It gives each button its own listener, and
 * both listeners call onViewClicked. unbind nulls those fields and removes the listeners, and it
 * may run only once per binding.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View btnUpdateView;

  private View btnNextTimeView;

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView, so the layout must declare both text
    // ids.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTvVersionName'", TextView.class);
    target.mTvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_updateContent, "field 'mTvUpdateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    // The button view is also kept here, so unbind can still remove its listener after the
    // activity's fields are nulled.
    btnUpdateView = view;
    view.setOnClickListener(new UpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_nextTime, "field 'mBtnNextTime' and method 'onViewClicked'");
    target.mBtnNextTime = Utils.castView(view, R.id.btn_nextTime, "field 'mBtnNextTime'", Button.class);
    btnNextTimeView = view;
    view.setOnClickListener(new NextTimeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // target works as the bound flag: it is null after the first unbind, so a repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.mTvUpdateContent = null;
    target.mBtnUpdate = null;
    target.mBtnNextTime = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnNextTimeView.setOnClickListener(null);
    btnNextTimeView = null;
  }
}
