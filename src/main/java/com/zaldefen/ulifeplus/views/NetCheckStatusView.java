/*
 * Lays out the address text, which takes the spare width, beside an icon whose picture and motion
 * follow the status code. Code 100 spins a loading icon and 101 shows the success icon; any other
 * value, not only 102, shows the platform error icon.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

/**
 * One server row of the network check: its address and a status icon (100 checking, 101 reached,
 * 102 failed).
 */
public class NetCheckStatusView extends LinearLayout {
    private final TextView addressView;
    private final ImageView iconView;

    public NetCheckStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        addressView = new TextView(context);
        addView(addressView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        iconView = new ImageView(context);
        addView(iconView);
    }

    public void setAddress(String address) {
        addressView.setText(address);
    }

    public void setCheckStatus(int status) {
        // Cleared first so that a spin started for 100 stops when a later status arrives.
        iconView.clearAnimation();
        if (status == 100) {
            iconView.setImageResource(R.drawable.check_net_loading);
            // Pivots at half the icon's own width and height, so the icon turns in place once
            // every 2000 ms and repeats until cleared.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(2000);
            rotate.setRepeatCount(Animation.INFINITE);
            iconView.startAnimation(rotate);
        } else {
            iconView.setImageResource(status == 101 ? R.drawable.check_net_succ : android.R.drawable.stat_notify_error);
        }
    }
}
