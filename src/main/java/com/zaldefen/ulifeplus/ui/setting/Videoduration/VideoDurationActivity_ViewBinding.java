/*
 * Connects VideoDurationActivity to its inflated layout: it looks up required views by id, assigns
 * them to the activity's fields, and attaches debouncing click listeners that forward to
 * activity.onClick. unbind reverses this by clearing the fields and detaching the listeners. It
 * may run only once, because a second call finds target already null and throws.
 */
package com.zaldefen.ulifeplus.ui.setting.Videoduration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class VideoDurationActivity_ViewBinding implements Unbinder {
  private VideoDurationActivity target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View viewBackImg;

  private View viewConfirm;

  @UiThread
  public VideoDurationActivity_ViewBinding(final VideoDurationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_img is absent from the source view; the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new VideoDurationBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    // The confirm view is not stored on the activity, only wired for clicks.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new VideoDurationConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDurationActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
