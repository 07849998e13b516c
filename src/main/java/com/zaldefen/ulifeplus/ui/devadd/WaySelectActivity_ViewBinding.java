/*
 * Binds the way-selection screen: finds its back image, title and four option rows in the root
 * view, stores them in the WaySelectActivity's fields, and routes clicks on the four rows to the
 * activity's single onClick, which tells them apart by id. Each clickable row is also kept in its
 * own field so unbind can detach its listener.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class WaySelectActivity_ViewBinding implements Unbinder {
  private WaySelectActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their click listeners.
   */
  private View wifiView;
  private View qrView;
  private View apView;
  private View netView;

  @UiThread
  public WaySelectActivity_ViewBinding(WaySelectActivity target, View source) {
    this.target = target;

    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the same
    // view also gets a listener; both throw if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.rl_wifi, "field 'mRlWifi' and method 'onClick'");
    target.mRlWifi = Utils.castView(view, R.id.rl_wifi, "field 'mRlWifi'", RelativeLayout.class);
    wifiView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap does not run onClick and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr, "field 'mRlQr' and method 'onClick'");
    target.mRlQr = Utils.castView(view, R.id.rl_qr, "field 'mRlQr'", RelativeLayout.class);
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ap, "field 'mRlAp' and method 'onClick'");
    target.mRlAp = Utils.castView(view, R.id.rl_ap, "field 'mRlAp'", RelativeLayout.class);
    apView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_net, "field 'mRlNet' and method 'onClick'");
    target.mRlNet = Utils.castView(view, R.id.rl_net, "field 'mRlNet'", RelativeLayout.class);
    netView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Setting each listener to null stops the rows
   * from holding callbacks into the released activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRlWifi = null;
    target.mRlQr = null;
    target.mRlAp = null;
    target.mRlNet = null;

    wifiView.setOnClickListener(null);
    wifiView = null;
    qrView.setOnClickListener(null);
    qrView = null;
    apView.setOnClickListener(null);
    apView = null;
    netView.setOnClickListener(null);
    netView = null;
  }
}
