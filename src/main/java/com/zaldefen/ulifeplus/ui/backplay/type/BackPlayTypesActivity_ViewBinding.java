/*
 * Binds BackPlayTypesActivity's view fields to the views in its layout and routes clicks on the
 * photo and video rows to the activity's onClick, in the ButterKnife pattern. The constructor
 * looks up each required view by id, casts it and stores it on the activity. It also keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears every field the
 * constructor set and may run only once.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class BackPlayTypesActivity_ViewBinding implements Unbinder {
  private BackPlayTypesActivity target;

  /**
   * The photo row view, kept only so unbind can remove its click listener.
   */
  private View viewPhotoRl;

  private View viewVideoRl;

  @UiThread
  public BackPlayTypesActivity_ViewBinding(final BackPlayTypesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field if the id is missing from the
    // layout, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.photo_rl, "field 'photoRl' and method 'onClick'");
    target.photoRl = Utils.castView(view, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    viewPhotoRl = view;
    view.setOnClickListener(new PhotoRlClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_rl, "field 'videoRl' and method 'onClick'");
    target.videoRl = Utils.castView(view, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
    viewVideoRl = view;
    view.setOnClickListener(new VideoRlClickListener(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPlayTypesActivity target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRl = null;
    target.videoRl = null;
    target.textTitle = null;
    target.rightImg = null;
    target.rightText = null;

    // Removing the listeners stops later clicks from reaching the activity once its fields are
    // null.
    viewPhotoRl.setOnClickListener(null);
    viewPhotoRl = null;
    viewVideoRl.setOnClickListener(null);
    viewVideoRl = null;
  }
}
