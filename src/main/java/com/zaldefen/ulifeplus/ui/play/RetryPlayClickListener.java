/*
 * Click handler that dismisses notWifiDialog when it exists, then resumes the player and starts
 * its video.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

class RetryPlayClickListener implements View.OnClickListener {
	final PlayActivity activity;

	RetryPlayClickListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The null check lets this run whether or not the dialog was ever created.
		if ((null != activity.notWifiDialog))
            (activity.notWifiDialog).dismiss();
		activity.mSingleVideoPlayView.resume();
		activity.mSingleVideoPlayView.startVideo();
	}
}
