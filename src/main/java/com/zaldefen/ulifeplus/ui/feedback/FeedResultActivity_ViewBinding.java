/*
 * Connects FeedResultActivity to its layout. The constructor looks up each required view under
 * source, writes it into the activity's fields and attaches a debounced back listener. unbind
 * reverses all three steps. A binding can be unbound once; a second unbind throws.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class FeedResultActivity_ViewBinding implements Unbinder {
  private FeedResultActivity target;

  private View backView;

  @UiThread
  public FeedResultActivity_ViewBinding(final FeedResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_img is missing from source; the message text names the field
    // and method so that error points at the binding.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    // Kept here because unbind nulls the activity's field but must still reach the view to remove
    // its listener.
    backView = view;
    backView.setOnClickListener(new FeedResultClickListener(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedResultActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
