/*
 * Runnable that sets PlayActivity's mTvVideoQuality to INVISIBLE, the same effect as
 * HideVideoQualityDelayedTask, keeping its layout space.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

class HideVideoQualityTask implements Runnable {
	final PlayActivity activity;

	HideVideoQualityTask(PlayActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void run() {
		activity.mTvVideoQuality.setVisibility(View.INVISIBLE);
	}
}
