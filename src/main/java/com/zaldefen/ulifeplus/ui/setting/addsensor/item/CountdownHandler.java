/*
 * Drives DialogStatusView's 60-second countdown. Each message 100 removes 100 ms from the owner's
 * remaining time, refreshes the seconds label on whole seconds, and moves the ring. It then
 * reposts itself, until zero is reached and the owner's listener is told.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final DialogStatusView owner;

    CountdownHandler(DialogStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            owner.remainingMillis -= 100;
            if (owner.remainingMillis % 1000 == 0) {
                owner.tvCountdown.setText((owner.remainingMillis / 1000) + "s");
            }
            // For example, with 30000 ms left: (60000-30000)/60000*600 = 300, which is half of the
            // ring's 600 max.
            int p = (int) ((60000 - owner.remainingMillis) * 1.0f / 60000.0f * 600.0f);
            if (p != owner.circleProgress.getProgress()) {
                owner.circleProgress.setProgress(p);
            }
            if (owner.remainingMillis == 0) {
                owner.handler.removeMessages(100);
                if (owner.listener != null) {
                    owner.listener.onCountdownFinished(100, 0);
                }
            } else {
                owner.handler.sendEmptyMessageDelayed(100, 100);
            }
        }
    }
}
