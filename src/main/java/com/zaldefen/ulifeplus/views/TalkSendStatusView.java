/*
 * Shows one status line and, only while sending, a seconds label and a bar with a maximum of 500.
 * Each show call first cancels any pending message 100 and restores the 50 000 ms countdown, so
 * switching states does not leave an old tick running. showSending then posts message 100 after
 * 100 ms for TalkSendStatusHandler.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Talk status: preparing, talking, failed, or sending with a 50 s countdown and progress bar
 * (TalkSendStatusHandler counts down and reports the end to the listener).
 */
public class TalkSendStatusView extends LinearLayout {
    /**
     * Package-visible, like the bar, the label and the listener, so other classes in this package,
     * such as TalkSendStatusHandler, can reach it.
     */
    int remainingMillis = 50000;
    final TalkSendStatusHandler handler = new TalkSendStatusHandler(this);
    final ProgressBar progressView;
    final TextView timeText;
    private final TextView statusText;
    TalkStatusListener sendStatusListener;

    public TalkSendStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        statusText = new TextView(context);
        addView(statusText);
        timeText = new TextView(context);
        addView(timeText);
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 50 000 ms split into 100 ms steps makes 500 steps, the same as this maximum.
        progressView.setMax(500);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden with the full countdown, the label reading "50s".
        reset();
    }

    public void setOnTalkStatusListener(TalkStatusListener listener) {
        sendStatusListener = listener;
    }

    public void showPreparing() {
        show("Preparing...", false);
    }

    public void showTalking() {
        show("Talking", false);
    }

    public void showFailed() {
        show("Failed", false);
    }

    public void showSending() {
        show("Sending", true);
        // Message 100 is the tick; hideStatus and every show call remove it.
        handler.sendEmptyMessageDelayed(100, 100L);
    }

    public void hideStatus() {
        handler.removeMessages(100);
        setVisibility(GONE);
    }

    public void reset() {
        hideStatus();
        remainingMillis = 50000;
        progressView.setProgress(0);
        timeText.setText(remainingMillis / 1000 + "s");
    }

    private void show(String status, boolean sending) {
        handler.removeMessages(100);
        remainingMillis = 50000;
        progressView.setProgress(0);
        timeText.setText(remainingMillis / 1000 + "s");
        statusText.setText(status);
        timeText.setVisibility(sending ? VISIBLE : GONE);
        progressView.setVisibility(sending ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public interface TalkStatusListener {
        void onSendProgress(int progress, int fd);
    }
}
