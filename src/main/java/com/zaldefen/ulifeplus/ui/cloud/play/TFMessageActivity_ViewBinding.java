/*
 * Binds the shared video view into the base activity's mVideoView and clears it on unbind; a
 * repeated unbind throws.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.GosCloudVideoView;

public class TFMessageActivity_ViewBinding implements Unbinder {
  private TFMessageActivity target;

  @UiThread
  public TFMessageActivity_ViewBinding(TFMessageActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", GosCloudVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the field, so a second call hits the exception.
    TFMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
