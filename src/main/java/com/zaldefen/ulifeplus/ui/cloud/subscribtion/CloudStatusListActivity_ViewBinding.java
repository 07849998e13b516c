/*
 * Butter Knife view binding for the status list activity. The constructor finds the back button,
 * title and recycler views in the source view and assigns them to the activity's fields. unbind
 * clears them.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zaldefen.ulifeplus.R;

public class CloudStatusListActivity_ViewBinding implements Unbinder {
  private CloudStatusListActivity target;

  @UiThread
  public CloudStatusListActivity_ViewBinding(CloudStatusListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // string names the field in that error.
    target.mBackImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStatusListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRecyclerView = null;
  }
}
