/*
 * Same check as TalkStatusCheckTask: it reports getTalkStatus() == 53 to onPlayStateChanged
 * through the held listener's activity.
 */
package com.zaldefen.ulifeplus.ui.play;

class TalkStatusRetryTask implements Runnable {
	final TalkButtonClickListener activity;

	TalkStatusRetryTask(TalkButtonClickListener aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void run() {
		activity.activity.onPlayStateChanged(53 == activity.activity.mSingleVideoPlayView.getTalkStatus(), true);
	}
}
