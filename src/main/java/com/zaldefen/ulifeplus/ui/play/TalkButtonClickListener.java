/*
 * Handles talk-button clicks by their timing: a first or slow click posts a talk-status check for
 * 200 ms later, and a quick second click cancels it.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

import com.zaldefen.ulifeplus.base.BaseActivity;

class TalkButtonClickListener implements View.OnClickListener {
	final PlayActivity activity;

	TalkButtonClickListener(PlayActivity aActivity) {
		this.activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		// A lastActionTime of 0 marks that there was no earlier click. For example, clicks at 0,
		// 150 and 500 ms post a check, cancel it, and then post a retry task.
		if (activity.lastActionTime == 0L) {
			activity.lastActionTime = System.currentTimeMillis();
			BaseActivity.mHandler.postDelayed(activity.hideControlsTask = new TalkStatusCheckTask(this), 200L);
		} else {
			long l = System.currentTimeMillis();
			if ((l - (activity.lastActionTime)) > 200L) {
				BaseActivity.mHandler.postDelayed(activity.hideControlsTask = new TalkStatusRetryTask(this), 200L);
			} else {
				// a second click within 200 ms cancels the pending check
				BaseActivity.mHandler.removeCallbacks(activity.hideControlsTask);
			}
			activity.lastActionTime = System.currentTimeMillis();
		}
	}
}
