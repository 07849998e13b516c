/*
 * Assigns the six view fields of BackPlayDatesActivity from a source hierarchy and throws if any
 * id is missing or has the wrong type. unbind clears the fields again. Unlike the About binding,
 * it attaches no click listeners.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldefen.ulifeplus.R;

public class BackPlayDatesActivity_ViewBinding implements Unbinder {
  private BackPlayDatesActivity target;

  @UiThread
  public BackPlayDatesActivity_ViewBinding(BackPlayDatesActivity target, View source) {
    this.target = target;

    target.lrvView = Utils.findRequiredViewAsType(source, R.id.lrv_view, "field 'lrvView'", LRecyclerView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    // The stub is stored uninflated. showNoTf inflates it later and finds the inflated layout
    // under a different id.
    target.mStubNoTf = Utils.findRequiredViewAsType(source, R.id.view_stub_no_tf, "field 'mStubNoTf'", ViewStub.class);
    target.mTvNoFile = Utils.findRequiredViewAsType(source, R.id.tv_no_file, "field 'mTvNoFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPlayDatesActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrvView = null;
    target.backImg = null;
    target.textTitle = null;
    target.rightImg = null;
    target.mStubNoTf = null;
    target.mTvNoFile = null;
  }
}
