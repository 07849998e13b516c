/*
 * Butter Knife binding for ZxingCaptureActivity. The constructor finds the container, back image,
 * title and right text in the source view, stores them in the activity's fields and gives the
 * right text a ZxingClickAction. unbind clears all of them.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ZxingCaptureActivity_ViewBinding implements Unbinder {
  private ZxingCaptureActivity target;

  private View rightTextView;

  @UiThread
  public ZxingCaptureActivity_ViewBinding(ZxingCaptureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain every one of these views.
    target.mFlMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'mFlMyContainer'", FrameLayout.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // The right text is fetched as a plain View first, so the same reference can be cast into the
    // field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    rightTextView.setOnClickListener(new ZxingClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxingCaptureActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMyContainer = null;
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightText = null;

    // Removing the listener drops the view's reference to the activity, which ZxingClickAction
    // holds.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
