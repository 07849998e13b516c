/*
 * Passes whether getTalkStatus() equals 53 to onPlayStateChanged, reaching PlayActivity through
 * the TalkButtonClickListener it holds.
 */
package com.zaldefen.ulifeplus.ui.play;

class TalkStatusCheckTask implements Runnable {
	final TalkButtonClickListener activity;

	TalkStatusCheckTask(TalkButtonClickListener aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void run() {
		activity.activity.onPlayStateChanged(53 == activity.activity.mSingleVideoPlayView.getTalkStatus(), true);
	}
}
