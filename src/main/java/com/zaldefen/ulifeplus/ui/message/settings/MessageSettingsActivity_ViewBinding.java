/*
 * Butter Knife binding for the settings screen. The constructor looks up the title and list views
 * by id, assigns them to the activity's fields and attaches the back listener; unbind undoes all
 * of that, once.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
  private MessageSettingsActivity target;

  private View viewBackImg;

  @UiThread
  public MessageSettingsActivity_ViewBinding(final MessageSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions only feed the exception raised when a required view is missing from
    // the layout.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingsActivity target = this.target;
    // A second unbind fails here because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerView = null;

    // viewBackImg is kept so that its listener, which holds the activity, can be detached.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
