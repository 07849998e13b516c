/*
 * Wires GuideActivity's views. The constructor looks up the pager and three indicator images by id
 * in source, stores them in the activity's fields and sets a debounced click listener on the
 * pager, and unbind reverses all of this. Each id must exist in the inflated layout, because the
 * required-view lookups throw when a view is missing.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so that unbind can still reach the pager and clear its click listener after the
   * activity's field is nulled.
   */
  private View vpView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide_vp, "field 'vp' and method 'onViewClicked'");
    target.vp = Utils.castView(view, R.id.guide_vp, "field 'vp'", ViewPager.class);
    vpView = view;
    view.setOnClickListener(new GuideClickListener(this, target));
    target.p1 = Utils.findRequiredViewAsType(source, R.id.guide_point1, "field 'p1'", ImageView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.guide_point2, "field 'p2'", ImageView.class);
    target.p3 = Utils.findRequiredViewAsType(source, R.id.guide_point3, "field 'p3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;

    // Clearing the listener releases its references to this binding and to the activity.
    vpView.setOnClickListener(null);
    vpView = null;
  }
}
