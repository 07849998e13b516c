/*
 * Shows a label from the text attribute followed by a status icon, and setBindStatus switches
 * between three looks. The constructor only reads the text, while the child views are created in
 * onFinishInflate. The view must therefore come from XML inflation, and setBindStatus must not be
 * called before inflation finishes.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

public class BindStatusView extends LinearLayout {
    Context context;
    String text;//设置的文本值
    TextView titleView;//文本值
    ImageView iconView;//图标
    /**
     * These fields hold resource ids. They become colors or drawables only at use time, through
     * getColor or setImageResource.
     */
    int normalColor = R.color.dialog_cancel;           //字体颜色
    int loadingColor = R.color.txt_tip;
    int successIcon = R.drawable.check_net_succ;           //正常图标
    int loadingIcon = R.drawable.check_net_loading;
    private boolean hidden;

    public BindStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is read from the BindStatusView styleable. A missing attribute leaves text null,
        // which gives an empty label.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BindStatusView);
        if (typedArray != null) {
            text = typedArray.getString(0);
            typedArray.recycle();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        context = getContext();

        titleView = new TextView(context);
        titleView.setText(text);
        titleView.setTextColor(context.getResources().getColor(normalColor));
        addView(titleView);
        iconView = new ImageView(context);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10 is in raw pixels, so the gap between label and icon looks smaller on denser
        // screens.
        params.leftMargin = 10;
        iconView.setLayoutParams(params);
        addView(iconView);

    }

    public void setBindStatus(int bindStatus) {
        switch (bindStatus) {
            // Status 100 restores the normal color and hides the icon with INVISIBLE, so it keeps
            // its space and the label does not shift.
            case 100:
                titleView.setTextColor(context.getResources().getColor(normalColor));
                iconView.clearAnimation();
                iconView.setVisibility(INVISIBLE);
                break;
            // Status 101 spins the loading icon about its own center, one full turn every 2000 ms,
            // until a later clearAnimation. Values other than 100, 101 and 102 change nothing.
            case 101:
                titleView.setTextColor(context.getResources().getColor(loadingColor));
                iconView.setImageResource(loadingIcon);
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(2000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setFillAfter(false);
                iconView.startAnimation(rotateAnimation);
                iconView.setVisibility(VISIBLE);
                break;
            // Status 102 stops the spin and shows the success icon with the text in the normal
            // color.
            case 102:
                titleView.setTextColor(context.getResources().getColor(normalColor));
                iconView.clearAnimation();
                iconView.setImageResource(successIcon);
                iconView.setVisibility(VISIBLE);
                break;
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // While hidden is true, the call is dropped and the current visibility stays.
        if (hidden) {
            return;
        } else {
            super.setVisibility(visibility);
        }
    }
}
