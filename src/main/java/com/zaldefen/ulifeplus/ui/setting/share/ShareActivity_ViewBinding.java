/*
 * Finds ShareActivity's six views in the source view and stores them in its fields. Clicks on the
 * back image, the confirm button and the edit label are routed to onViewClicked, which switches on
 * the view id. unbind clears the fields and removes the three click listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * The clicked views are kept here because unbind must remove their listeners after it has
   * cleared the activity's fields.
   */
  private View backImgView;
  private View confirmButtonView;
  private View editTextView;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // given type. The message strings name the field in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores clicks that come before its posted reset runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only assigned to fields; they get no click listener.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.etSharefriendUser = Utils.findRequiredViewAsType(source, R.id.et_sharefriend_user, "field 'etSharefriendUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sharefriend_confirm, "field 'btnSharefriendConfirm' and method 'onViewClicked'");
    target.btnSharefriendConfirm = Utils.castView(view, R.id.btn_sharefriend_confirm, "field 'btnSharefriendConfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharefriend_edit, "field 'tvSharefriendEdit' and method 'onViewClicked'");
    target.tvSharefriendEdit = Utils.castView(view, R.id.tv_sharefriend_edit, "field 'tvSharefriendEdit'", TextView.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a listener, and showFriendList attaches its adapter later.
    target.rvSharefriendList = Utils.findRequiredViewAsType(source, R.id.rv_sharefriend_list, "field 'rvSharefriendList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;
    target.etSharefriendUser = null;
    target.btnSharefriendConfirm = null;
    target.tvSharefriendEdit = null;
    target.rvSharefriendList = null;

    // The listeners are removed because the anonymous classes hold the activity as target.
    backImgView.setOnClickListener(null);
    backImgView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
  }
}
