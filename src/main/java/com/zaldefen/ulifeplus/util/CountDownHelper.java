/*
 * Keeps at most one running CountDownTimer in a static field and forwards its ticks and finish to
 * a TimerListener.
 */
package com.zaldefen.ulifeplus.util;

import android.os.CountDownTimer;

public class CountDownHelper {

	public static CountDownTimer timer;

	public interface TimerListener {
		void onTick(long millisUntilFinished);

		void onFinish();
	}

	public static void cancelTimer() {
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Cancels any earlier timer first, so starting a new countdown replaces the old one. The
	 * second argument is the tick interval in milliseconds.
	 */
	public static void startTimer(long countDown, long countDownTwo, TimerListener timerListener) {
		cancelTimer();
		timer = new ForwardingCountDownTimer(countDown, countDownTwo, timerListener);
		timer.start();
	}

}
