/*
 * Stops the player's talk and resets the talk status view. It also stops EchoProcessor when
 * fullDuplex is set, or otherwise restores sensor-driven orientation.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.content.pm.ActivityInfo;

import com.icare.echo.EchoProcessor;

class TalkStopTask implements Runnable {
	final PlayActivity activity;
	final boolean talkEnabled;

	TalkStopTask(final PlayActivity activity, boolean talkEnabled) {
		this.activity = activity;
		this.talkEnabled = talkEnabled;
	}

	@Override
	public void run() {
		boolean stopped = activity.mSingleVideoPlayView.stopTalk();
		if ((activity.fullDuplex)) {
			EchoProcessor.stop();
			activity.mTalkStatusView.reset();
		} else {
			activity.mTalkStatusView.reset();
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		// The sound plays only if stopTalk returned true and the task was built with talkEnabled
		// true.
		if (((stopped) && (talkEnabled)))
			(activity.soundPool).play((activity.gjSoundId), (1F), (1F), 0, 0, (1F));
	}
}
