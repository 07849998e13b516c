/*
 * Changes view visibility, so it has to run on the UI thread. The spinner is hidden before the
 * container and play icon appear, and Glide then fills the preview image.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Shows the captured preview picture at the given path over the player.
 */
class ShowToastRunnable implements Runnable {
    final CloudPlayActivity activity;
    final String url;

    ShowToastRunnable(CloudPlayActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.mPreviewProgressBar.setVisibility(View.GONE);
        activity.mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
        activity.mImageView_cloudPreviewPlayVideo.setVisibility(View.VISIBLE);
        Glide.with(activity).load(url).into(activity.mCloudPreview);
    }
}
