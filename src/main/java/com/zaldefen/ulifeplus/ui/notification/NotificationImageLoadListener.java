/*
 * Hides the detail screen's loading indicator once Glide finishes loading a Uri image, whether the
 * load succeeds or fails.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.net.Uri;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class NotificationImageLoadListener implements RequestListener<Uri, GlideDrawable> {
    final NotificationDetailActivity activity;

    NotificationImageLoadListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(GlideDrawable p0, Uri p1, Target<GlideDrawable> p2, boolean p3,
                                   boolean p4) {
        activity.dismissLoading();
        // Returning false here and in onException tells Glide the event was not consumed, so it
        // still sets the image or the error drawable on the target.
        return false;
    }

    @Override
    public boolean onException(Exception p0, Uri p1, Target<GlideDrawable> p2,
                               boolean p3) {
        activity.dismissLoading();
        return false;
    }
}
