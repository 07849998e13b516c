/*
 * Connects SplashFragment2 to its inflated layout. The constructor finds the required button,
 * stores it in the fragment's btn field and attaches a click listener, and unbind undoes each of
 * these steps.
 */
package com.zaldefen.ulifeplus.ui.splash.splashfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class SplashFragment2_ViewBinding implements Unbinder {
  private SplashFragment2 target;

  private View btnView;

  @UiThread
  public SplashFragment2_ViewBinding(final SplashFragment2 target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.btn_tologgin, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn_tologgin, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new SplashFragment2ClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment2 target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
