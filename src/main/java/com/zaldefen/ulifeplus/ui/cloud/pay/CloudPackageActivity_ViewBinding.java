/*
 * Binds CloudPackageActivity's package container, free and pay buttons and agreement text view, in
 * the ButterKnife pattern. Clicks on the two buttons go to BtnFreeClickListener and
 * BtnToPayClickListener, each built with this binding and the activity. The two button views are
 * kept so unbind can detach their listeners. unbind nulls every bound field and throws if it is
 * called again.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class CloudPackageActivity_ViewBinding implements Unbinder {
  private CloudPackageActivity target;

  private View viewBtnFree;

  private View viewBtnToPay;

  @UiThread
  public CloudPackageActivity_ViewBinding(final CloudPackageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout, so the layout must contain all of
    // these ids.
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_free, "field 'btnFree' and method 'onClick'");
    target.btnFree = Utils.castView(view, R.id.btn_free, "field 'btnFree'", Button.class);
    viewBtnFree = view;
    view.setOnClickListener(new BtnFreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClick'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    viewBtnToPay = view;
    view.setOnClickListener(new BtnToPayClickListener(this, target));
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPackageActivity target = this.target;
    // Guards against a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPackage = null;
    target.btnFree = null;
    target.btnToPay = null;
    target.tvAgreement = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are cleared.
    viewBtnFree.setOnClickListener(null);
    viewBtnFree = null;
    viewBtnToPay.setOnClickListener(null);
    viewBtnToPay = null;
  }
}
