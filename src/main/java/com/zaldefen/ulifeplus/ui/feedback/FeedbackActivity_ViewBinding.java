/*
 * Connects FeedbackActivity to its layout. Five required views are looked up and stored in the
 * activity's fields. The back image gets a BackClickListener and the submit button a
 * SubmitClickListener, and both route to onViewClicked. unbind clears the fields and listeners
 * once; a second call throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up as a plain View first so the same reference can be cast into the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backView = view;
    backView.setOnClickListener(new BackClickListener(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_editText, "field 'feedbackEditText'", EditText.class);
    // The shared view variable is reused here; backView already holds the previous reference, so
    // reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.feedback_submit, "field 'feedbackSubmit' and method 'onViewClicked'");
    target.feedbackSubmit = Utils.castView(view, R.id.feedback_submit, "field 'feedbackSubmit'", Button.class);
    submitView = view;
    // The listener receives both this binding and the activity, but only calls the activity's
    // onViewClicked.
    submitView.setOnClickListener(new SubmitClickListener(this, target));
    target.feedbackLimit = Utils.findRequiredViewAsType(source, R.id.feedback_limit, "field 'feedbackLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;
    target.feedbackEditText = null;
    target.feedbackSubmit = null;
    target.feedbackLimit = null;

    // The listeners are removed through the saved views because the activity's matching fields
    // were just set to null.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
