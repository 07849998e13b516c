/*
 * Finds WebPageActivity's back image, WebView and title view under the given root and assigns them
 * to the activity's fields. It also wires the back image's clicks to a BackClickListener. unbind
 * reverses this by clearing those fields and the click listener, and it may run only once per
 * binding.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class WebPageActivity_ViewBinding implements Unbinder {
  private WebPageActivity target;

  private View backView;

  @UiThread
  public WebPageActivity_ViewBinding(final WebPageActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if back_img is missing, naming the field and method in its
    // message. The view is kept in backView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.webpageWebview = Utils.findRequiredViewAsType(source, R.id.webpage_webview, "field 'webpageWebview'", WebView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPageActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.webpageWebview = null;
    target.textTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
