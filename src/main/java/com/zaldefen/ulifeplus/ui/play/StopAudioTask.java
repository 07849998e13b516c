/*
 * Stops the player's audio, sets the audio button's off image, and then calls
 * PlayActivity.onPlayStateChanged(true, true), in that order.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.zaldefen.ulifeplus.R;

class StopAudioTask implements Runnable {
	final PlayActivity activity;

	StopAudioTask(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mSingleVideoPlayView.stopAudio();
		activity.mIbtnAudio.setImageResource(R.drawable.slt_play_audio_off);
		activity.onPlayStateChanged(true, true);
	}
}
