/*
 * Builds a centred overlay in code once the layout is inflated: a play icon, a 240-pixel progress
 * ring, a spinner and a countdown label, all hidden at first. show() chooses the mode. With a
 * listener set, it starts a 60-second countdown that CountdownHandler advances every 100 ms and
 * ends with onCountdownFinished. Without a listener, it only shows the play icon. Because the
 * children are created in onFinishInflate, the view must come from layout inflation before show()
 * runs. setOnTalkStatusListener must be called before show() to get the countdown.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

public class DialogStatusView extends RelativeLayout {

    private ImageView ivPlay;
    private ProgressBar progressBar;
    /**
     * These fields are package-private because CountdownHandler reads and updates them directly.
     */
    CircleProgressView circleProgress;
    TextView tvCountdown;
    int remainingMillis;    //倒计时剩余时长
    private final int tickMs = 100;
    private final int totalMs = 60 * 1000;
    private final int msgTick = 100;
    OnCountdownListener listener;
    /**
     * There are 600 progress steps over 60000 ms, so each 100 ms tick advances the ring by one
     * step.
     */
    private final int maxProgress = 10 * 60;
    /**
     * Created with the view, so the countdown messages run on the thread that built the view.
     */
    Handler handler=new CountdownHandler(this);
    public DialogStatusView(Context context) {
        super(context);

    }

    public DialogStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public void show() {
        if (listener != null) {
            progressBar.setVisibility(INVISIBLE);
            // Clearing pending ticks first stops a repeated show() from running two countdowns at
            // once.
            handler.removeMessages(msgTick);
            circleProgress.setMax(maxProgress);
            circleProgress.setProgress(0);
            circleProgress.setVisibility(VISIBLE);
            tvCountdown.setVisibility(VISIBLE);
            remainingMillis = totalMs;
            // The label is set by hand because the handler only rewrites it on whole seconds,
            // first at 59000 ms.
            tvCountdown.setText("60s");
            // The first tick comes 100 ms after show, leaving 59900 ms.
            handler.sendEmptyMessageDelayed(msgTick, tickMs);
        } else {
            ivPlay.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
        setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPlay = new ImageView(getContext());
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPlay.setLayoutParams(lp);
        ivPlay.setImageResource(R.drawable.ic_play_speak_start);
        addView(ivPlay);

        circleProgress = new CircleProgressView(getContext());
        // This fixed 240 by 240 pixel size keeps the ring square, as CircleProgressView's drawing
        // expects.
        lp = new RelativeLayout.LayoutParams(240, 240);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        circleProgress.setLayoutParams(lp);
        addView(circleProgress);

        progressBar = new ProgressBar(getContext());
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(lp);
        addView(progressBar);

        tvCountdown = new TextView(getContext());
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvCountdown.setLayoutParams(lp);
        tvCountdown.setTextColor(getResources().getColor(R.color.white));
        tvCountdown.setTextSize(20);
        addView(tvCountdown);

        // The view and all its children start invisible. show() reveals only the ones its mode
        // needs.
        ivPlay.setVisibility(INVISIBLE);
        progressBar.setVisibility(INVISIBLE);
        tvCountdown.setVisibility(INVISIBLE);
        circleProgress.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);
    }

    public void setOnTalkStatusListener(OnCountdownListener listener) {
        this.listener = listener;
    }

    /**
     * CountdownHandler calls this with code 100 and startStatus 0 when the time runs out.
     */
    public interface OnCountdownListener {
        //code 100:倒计时结束
        void onCountdownFinished(int code, int startStatus);
    }

}
