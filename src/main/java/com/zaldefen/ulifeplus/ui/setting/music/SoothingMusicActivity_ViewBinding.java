/*
 * Binds SoothingMusicActivity's views and click handlers in the Butter Knife style. The
 * constructor looks up each required view under source, stores it in the activity's fields and
 * attaches a debouncing listener that forwards to onViewClicked. The title and the list are bound
 * as fields only. The loop-play and stop buttons get listeners but no fields. Every view that
 * takes a listener is kept here so unbind can detach it.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class SoothingMusicActivity_ViewBinding implements Unbinder {
  private SoothingMusicActivity target;

  private View backImgView;

  private View rightTextView;

  private View loopPlayView;

  private View stopView;

  @UiThread
  public SoothingMusicActivity_ViewBinding(final SoothingMusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    this.backImgView = view;
    view.setOnClickListener(new BackImgClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    this.rightTextView = view;
    view.setOnClickListener(new RightTextClickListener(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_loop_play, "method 'onViewClicked'");
    this.loopPlayView = view;
    view.setOnClickListener(new LoopPlayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_stop, "method 'onViewClicked'");
    this.stopView = view;
    view.setOnClickListener(new StopClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SoothingMusicActivity target = this.target;
    // unbind may run only once. The target is cleared first, so a second call fails fast instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightText = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    this.backImgView.setOnClickListener(null);
    this.backImgView = null;
    this.rightTextView.setOnClickListener(null);
    this.rightTextView = null;
    this.loopPlayView.setOnClickListener(null);
    this.loopPlayView = null;
    this.stopView.setOnClickListener(null);
    this.stopView = null;
  }
}
