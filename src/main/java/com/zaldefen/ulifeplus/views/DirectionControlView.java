/*
 * A four-arrow pad that inflates its layout into itself, dims each arrow while pressed and reports
 * taps as direction codes to one OnDirectionListener. Each arrow has both a touch listener and a
 * click listener. The touch listener changes alpha and returns false, which lets the click reach
 * onClick. setEnabled passes the enabled state on to the frame and to all four arrows.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.R;

public class DirectionControlView extends FrameLayout implements View.OnClickListener,
        View.OnTouchListener {

    private ImageView rightButton;
    private ImageView leftButton;
    private ImageView upButton;
    private ImageView downButton;

    private OnDirectionListener listener;


    public DirectionControlView(Context context) {
        this(context, null);
    }

    public DirectionControlView(Context context,
                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DirectionControlView(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray tpa = context.obtainStyledAttributes(attrs,
                R.styleable.DirectionControlView,
                defStyleAttr,
                0);
        // The value -1 marks an unset background attribute, and in that case the inflated layout's
        // own background stays.
        int bgResId = tpa.getResourceId(0, -1);

        // With attachToRoot true, inflate returns the root. v is therefore this view, and the
        // background attribute applies to the whole control.
        View v = LayoutInflater.from(context).inflate(R.layout.direction_control_layout, this, true);
        if (bgResId != -1) v.setBackgroundResource(bgResId);
        // The casts assume the layout holds these four ids as ImageViews. A missing id gives null,
        // and the listener calls below would then throw.
        upButton = (ImageView) findViewById(R.id.btn_annulus_up);
        downButton = (ImageView) findViewById(R.id.btn_annulus_down);
        leftButton = (ImageView) findViewById(R.id.btn_annulus_left);
        rightButton = (ImageView) findViewById(R.id.btn_annulus_right);

        upButton.setOnTouchListener(this);
        downButton.setOnTouchListener(this);
        leftButton.setOnTouchListener(this);
        rightButton.setOnTouchListener(this);

        upButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The array is recycled only after the background id has been read from it.
        tpa.recycle();
    }

    @Override
    public void onClick(View v) {
        // The codes are up 0, down 1, left 2 and right 3. A tap with no listener set is ignored.
        int direction = 0;
        switch (v.getId()) {
            case R.id.btn_annulus_up:
                direction = 0;
                if (listener != null) {
                    listener.onDirection(direction);
                }

                break;
            case R.id.btn_annulus_down:
                direction = 1;
                if (listener != null) {
                    listener.onDirection(direction);
                }
                break;
            case R.id.btn_annulus_left:
                direction = 2;
                if (listener != null) {
                    listener.onDirection(direction);
                }
                break;
            case R.id.btn_annulus_right:
                direction = 3;
                if (listener != null) {
                    listener.onDirection(direction);
                }
                break;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adds nothing to FrameLayout's measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Alpha drops to 0.5 on press and returns to 1 on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setAlpha(1f);
        }
        // Returning false leaves the event unconsumed, so the arrow's own click handling still
        // runs and fires onClick.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        upButton.setEnabled(enabled);
        downButton.setEnabled(enabled);
        leftButton.setEnabled(enabled);
        rightButton.setEnabled(enabled);
    }

    /**
     * Only one listener is held. A later call replaces it, and null turns reporting off.
     */
    public void setOnDirectionListener(OnDirectionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives 0 to 3, as mapped in onClick.
     */
    public interface OnDirectionListener {

        void onDirection(int direction);
    }
}
