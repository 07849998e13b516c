/*
 * Connects VideoRecordPlayActivity's four view fields to the views in its layout and later clears
 * them. The constructor looks each view up by id in source with findRequiredViewAsType, which
 * throws if the view is absent or of another type and names the field in its message. unbind nulls
 * the stored target first, so a second call fails with IllegalStateException instead of clearing
 * twice.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravia.avplayer.surface.GLFrameSurface;
import com.zaldefen.ulifeplus.R;

public class VideoRecordPlayActivity_ViewBinding implements Unbinder {
    private VideoRecordPlayActivity target;

    @UiThread
    public VideoRecordPlayActivity_ViewBinding(VideoRecordPlayActivity target, View source) {
        this.target = target;

        target.glFrameSurface = Utils.findRequiredViewAsType(source, R.id.gl, "field 'glFrameSurface'", GLFrameSurface.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rlTop'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoRecordPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.glFrameSurface = null;
        target.rlTop = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
