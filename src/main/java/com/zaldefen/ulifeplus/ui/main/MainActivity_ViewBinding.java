/*
 * Wires the three bottom-bar indicators into MainActivity: each required view is found, cast to
 * ShadeView, stored in the activity's field and given a debouncing click listener that forwards to
 * MainActivity.onClick. The raw views are kept so unbind can clear their listeners, and unbind may
 * run only once per binding.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.ShadeView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener after it has nulled the activity's own fields.
   */
  private View cameraIndicatorView;

  private View mallIndicatorView;

  private View mineIndicatorView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, so the layout
    // must define all three indicators.
    view = Utils.findRequiredView(source, R.id.id_indicator_camera, "field 'mIdIndicatorCamera' and method 'onClick'");
    target.mIdIndicatorCamera = Utils.castView(view, R.id.id_indicator_camera, "field 'mIdIndicatorCamera'", ShadeView.class);
    cameraIndicatorView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_indicator_mall, "field 'mIdIndicatorMall' and method 'onClick'");
    target.mIdIndicatorMall = Utils.castView(view, R.id.id_indicator_mall, "field 'mIdIndicatorMall'", ShadeView.class);
    mallIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_indicator_mine, "field 'mIdIndicatorMine' and method 'onClick'");
    target.mIdIndicatorMine = Utils.castView(view, R.id.id_indicator_mine, "field 'mIdIndicatorMine'", ShadeView.class);
    mineIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdIndicatorCamera = null;
    target.mIdIndicatorMall = null;
    target.mIdIndicatorMine = null;

    cameraIndicatorView.setOnClickListener(null);
    cameraIndicatorView = null;
    mallIndicatorView.setOnClickListener(null);
    mallIndicatorView = null;
    mineIndicatorView.setOnClickListener(null);
    mineIndicatorView = null;
  }
}
