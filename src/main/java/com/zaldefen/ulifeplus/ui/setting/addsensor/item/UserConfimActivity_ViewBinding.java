/*
 * Binds UserConfimActivity's hint text view and gives its yes and no buttons their own click
 * listeners. Both button views are kept so unbind can detach the listeners. unbind nulls the hint
 * field and may run only once, throwing IllegalStateException on a second call.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class UserConfimActivity_ViewBinding implements Unbinder {
  private UserConfimActivity target;

  private View btnYesView;

  private View btnNoView;

  @UiThread
  public UserConfimActivity_ViewBinding(final UserConfimActivity target, View source) {
    this.target = target;

    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    View view;
    // The quoted text only feeds ButterKnife's error message when the button id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onclick'");
    btnYesView = view;
    view.setOnClickListener(new UserConfirmFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onclick'");
    btnNoView = view;
    view.setOnClickListener(new UserConfirmSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConfimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToast = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
