/*
 * CountDownTimer that passes each tick and the finish to a CountDownHelper.TimerListener. On
 * finish it also clears CountDownHelper's static timer.
 */
package com.zaldefen.ulifeplus.util;

import android.os.CountDownTimer;

final class ForwardingCountDownTimer extends CountDownTimer {

	final CountDownHelper.TimerListener listener;

	ForwardingCountDownTimer(long millisInFuture, long countDownTwo, CountDownHelper.TimerListener listener) {
		super(millisInFuture, countDownTwo);
		this.listener = listener;
	}

	/**
	 * Clearing the shared field after the listener runs means a later cancelTimer has nothing left
	 * to cancel.
	 */
	@Override
	public void onFinish() {
		listener.onFinish();
		CountDownHelper.timer = null;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		listener.onTick(millisUntilFinished);
	}

}
