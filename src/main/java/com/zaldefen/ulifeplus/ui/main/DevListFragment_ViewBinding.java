/*
 * Connects DevListFragment's view fields to the inflated layout and routes taps on right_img to
 * the fragment's onClick; unbind reverses this. Every lookup is required, so a layout missing any
 * of these ids fails in the constructor.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldefen.ulifeplus.R;

public class DevListFragment_ViewBinding implements Unbinder {
  private DevListFragment target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View rightImgView;

  @UiThread
  public DevListFragment_ViewBinding(final DevListFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mBackImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // Looked up as a plain View first because it needs both a listener and a typed field, then
    // cast.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = butterknife.internal.Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    rightImgView = view;
    // Debounced, so rapid repeated taps do not call onClick several times.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIdLr = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_lr, "field 'mIdLr'", LRecyclerView.class);
    target.mRlNoDevice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_no_device, "field 'mRlNoDevice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevListFragment target = this.target;
    // A second unbind throws; the target is cleared before its fields so the binding no longer
    // holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mIdLr = null;
    target.mRlNoDevice = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
