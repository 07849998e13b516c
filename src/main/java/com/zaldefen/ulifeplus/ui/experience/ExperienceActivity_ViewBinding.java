/*
 * Wires ExperienceActivity to its layout in the Butter Knife style. The constructor looks up each
 * required view in source and writes it into the target's fields; lookups fail with an exception
 * carrying the description string when an id is absent or of the wrong type. Both entry items also
 * get debounced click listeners that forward to onViewClicked. The clickable views are kept so
 * unbind can detach their listeners later.
 */
package com.zaldefen.ulifeplus.ui.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ExperienceActivity_ViewBinding implements Unbinder {
  private ExperienceActivity target;

  private View itemOneView;

  private View itemTwoView;

  @UiThread
  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'mItemImage'", ImageView.class);
    // item_one is fetched once and used both for the mItemOne field and as the click source. The
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.item_one, "field 'mItemOne' and method 'onViewClicked'");
    target.mItemOne = Utils.castView(view, R.id.item_one, "field 'mItemOne'", RelativeLayout.class);
    itemOneView = view;
    view.setOnClickListener(new ItemOneClickListener(this, target));
    target.mItemImageTwo = Utils.findRequiredViewAsType(source, R.id.item_image_two, "field 'mItemImageTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_two, "field 'mItemTwo' and method 'onViewClicked'");
    target.mItemTwo = Utils.castView(view, R.id.item_two, "field 'mItemTwo'", RelativeLayout.class);
    itemTwoView = view;
    view.setOnClickListener(new ItemTwoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call. This also makes the
    // listener and field cleanup below run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.mItemImage = null;
    target.mItemOne = null;
    target.mItemImageTwo = null;
    target.mItemTwo = null;

    // Listeners are removed before the views are dropped, so a late click can no longer reach an
    // activity whose fields are now null.
    itemOneView.setOnClickListener(null);
    itemOneView = null;
    itemTwoView.setOnClickListener(null);
    itemTwoView = null;
  }
}
