/*
 * Runnable that sets PlayActivity's mTvVideoQuality to INVISIBLE, so the label disappears but
 * keeps its layout space.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

class HideVideoQualityDelayedTask implements Runnable {
	final PlayActivity activity;

	HideVideoQualityDelayedTask(PlayActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void run() {
		activity.mTvVideoQuality.setVisibility(View.INVISIBLE);
	}
}
