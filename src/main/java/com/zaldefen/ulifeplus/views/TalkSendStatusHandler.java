/*
 * Runs a countdown for the view. Each message 100 subtracts 100 ms, updates the label on whole
 * seconds, moves the progress view and reposts itself 100 ms later. At zero it notifies
 * sendStatusListener.
 */
package com.zaldefen.ulifeplus.views;

import android.os.Handler;
import android.os.Message;

class TalkSendStatusHandler extends Handler {
    final TalkSendStatusView view;

    TalkSendStatusHandler(TalkSendStatusView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 100) {

            // remainingMillis must start as a multiple of 100, or it skips zero and the countdown
            // keeps reposting.
            view.remainingMillis = view.remainingMillis - 100;
            if (view.remainingMillis % 1000 == 0) {
                view.timeText.setText(view.remainingMillis / 1000 + "s");
            }

            // Maps elapsed time onto 0 to 500: with 25000 ms left, (50000 - 25000) / 50000 * 500 =
            // 250.
            int progress = (int) ((float) (50000 - view.remainingMillis) * 1.0F / 50000.0F * 500F);
            if (progress != view.progressView.getProgress()) {
                view.progressView.setProgress(progress);
            }

            if (view.remainingMillis == 0) {
                //倒计时结束
                view.handler.removeMessages(100);
                if (view.sendStatusListener != null) {
                    view.sendStatusListener.onSendProgress(100, 0);
                }
            } else {
                //继续倒计时
                view.handler.sendEmptyMessageDelayed(100, 100L);
            }
        }
    }
}
