/*
 * Keeps one on/off flag per area and draws the flags as a grid three columns wide, filled when on
 * and outlined when off. When the finger lifts, the area under it flips, the grid redraws and the
 * listener gets the index. The setters replace or fill the flags without calling the listener.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The camera's 3x3 grid of detection areas over the camera picture; a tap toggles an area.
 */
public class MoveMotionSelectView extends View {
    private static final int COLUMNS = 3;

    /**
     * Row-major: index = row * 3 + column, so 0 is top left and 8 is bottom right.
     */
    private boolean[] selected = new boolean[COLUMNS * COLUMNS];
    private final Paint paint = new Paint();
    private OnViewItemSelectedChangedListener listener;

    public MoveMotionSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedItems(boolean[] items) {
        // Copied so later changes to the caller's array do not reach the view; the length may
        // differ from nine, and the row count follows it.
        selected = items.clone();
        invalidate();
    }

    public boolean[] getViewItemSelectedStatus() {
        return selected.clone();
    }

    public boolean isSelectAll() {
        for (boolean s : selected) {
            if (!s) {
                return false;
            }
        }
        return true;
    }

    public void setSelectAll(boolean all) {
        java.util.Arrays.fill(selected, all);
        invalidate();
    }

    public void setOnViewItemSelectedChangedListener(OnViewItemSelectedChangedListener listener) {
        this.listener = listener;
    }

    private int rows() {
        // Rounds up: nine flags give 3 rows and ten give 4, while an empty array still counts as
        // one row so the divisions below never divide by zero.
        return Math.max(1, (selected.length + COLUMNS - 1) / COLUMNS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // Clamped because a touch on the right edge gives COLUMNS itself; for example, width
            // 300 and x 300 give 3, which is clamped to 2.
            int col = Math.min(COLUMNS - 1, (int) (event.getX() * COLUMNS / getWidth()));
            int row = Math.min(rows() - 1, (int) (event.getY() * rows() / getHeight()));
            int index = row * COLUMNS + col;
            // A cell in a partly filled last row that has no flag is ignored.
            if (index < selected.length) {
                selected[index] = !selected[index];
                invalidate();
                if (listener != null) {
                    listener.onViewItemSelected(this, index);
                }
            }
        }
        // Taking every event, the down event included, is what lets the up event reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) COLUMNS;
        float h = getHeight() / (float) rows();
        for (int i = 0; i < selected.length; i++) {
            float left = (i % COLUMNS) * w;
            float top = (i / COLUMNS) * h;
            paint.setStyle(selected[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(selected[i] ? 0x6633AAFF : Color.WHITE);
            canvas.drawRect(left, top, left + w, top + h, paint);
        }
    }

    public interface OnViewItemSelectedChangedListener {
        void onViewItemSelected(View viewItem, int index);
    }
}
