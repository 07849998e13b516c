/*
 * Binds PackageOrderActivity's renew button and package container, in the ButterKnife pattern, and
 * sends renew clicks to BtnRenewClickListener. The button view is kept so unbind can detach its
 * listener. unbind nulls the activity's fields and throws if called a second time.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class PackageOrderActivity_ViewBinding implements Unbinder {
  private PackageOrderActivity target;

  private View viewBtnRenew;

  @UiThread
  public PackageOrderActivity_ViewBinding(final PackageOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if btn_renew is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'mBtnRenew' and method 'onClick'");
    target.mBtnRenew = Utils.castView(view, R.id.btn_renew, "field 'mBtnRenew'", Button.class);
    viewBtnRenew = view;
    view.setOnClickListener(new BtnRenewClickListener(this, target));
    target.llCloudInfo = Utils.findRequiredViewAsType(source, R.id.ll_cloud_info, "field 'llCloudInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageOrderActivity target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRenew = null;
    target.llCloudInfo = null;

    // Removing the listener keeps renew clicks from reaching the activity after its fields are
    // cleared.
    viewBtnRenew.setOnClickListener(null);
    viewBtnRenew = null;
  }
}
