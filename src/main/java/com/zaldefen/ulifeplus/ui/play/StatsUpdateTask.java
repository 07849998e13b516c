/*
 * Refreshes BaseMediaPlayer's bitrate statistics, shows audio bps, video bps and fps on
 * PlayActivity, then calls scheduleStatsUpdate to repeat.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.zaldefen.media.player.BaseMediaPlayer;

class StatsUpdateTask implements Runnable {
	final PlayActivity activity;

	StatsUpdateTask(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Returning while finishing skips scheduleStatsUpdate, which ends the cycle.
		if (activity.isFinishing()) {
			return;
		}
		BaseMediaPlayer.updateBitrateStats();
		activity.tvAudioBps.setText(("Audio_bps:" + (BaseMediaPlayer.audioBitrate)) + " bps");
		activity.tvVideoBps.setText(("Video_bps:" + (BaseMediaPlayer.videoBitrate)) + " bps");
		activity.tvFps.setText(("Fps:" + (BaseMediaPlayer.frameRate)));
		activity.scheduleStatsUpdate();
	}
}
