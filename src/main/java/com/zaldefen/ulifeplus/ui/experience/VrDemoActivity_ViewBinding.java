/*
 * Wires VrDemoActivity's layout views into its fields in the Butter Knife style. Each lookup fails
 * with an exception carrying the description string when the id is absent or of the wrong type. No
 * listeners are set here, because page and popup views are found and wired inside VrDemoActivity
 * itself.
 */
package com.zaldefen.ulifeplus.ui.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.R;

public class VrDemoActivity_ViewBinding implements Unbinder {
  private VrDemoActivity target;

  @UiThread
  public VrDemoActivity_ViewBinding(VrDemoActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // mVideoView must be bound before initEventAndData, which sizes it and may start playback into
    // it.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VrVideoView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mCusorImg = Utils.findRequiredViewAsType(source, R.id.cusor_img, "field 'mCusorImg'", ImageView.class);
    target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'mRecordTv'", TextView.class);
    target.mSpeakTv = Utils.findRequiredViewAsType(source, R.id.speak_tv, "field 'mSpeakTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrDemoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call. After unbind every
    // bound field of the activity is null, so code reaching them later would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.mVideoView = null;
    target.mViewpager = null;
    target.mCusorImg = null;
    target.mRecordTv = null;
    target.mSpeakTv = null;
    target.mPhoneTv = null;
    target.mVideoLayout = null;
  }
}
