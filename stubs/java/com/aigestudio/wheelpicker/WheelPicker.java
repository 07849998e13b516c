// Stand-in for WheelPicker (aigestudio, not on Maven Central): a drawn wheel of text rows; a vertical drag moves the selection.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /** a: scroll offset in px; b: selected position; c: scroll state (0 idle, 1 dragging). */
    public interface OnWheelChangeListener {
        void a(int offset);

        void b(int position);

        void c(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int selected;
    private int visibleItemCount = 7;
    private boolean cyclic;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int indicatorSize;
    protected float selectedTextZoom = 1f;
    protected int otherTextAlpha = 255;
    protected int borderColor;
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;
    private float lastY;
    private float offset;
    private int downSelected;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * A null list becomes an empty list in this stub, while the public WheelPicker throws a
     * NullPointerException when given null data.
     */
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    private float itemHeight() {
        return (float) getHeight() / visibleItemCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (visibleItemCount * paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        if (n == 0) return;
        float rowH = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (indicatorSize > 0 || borderColor != 0) {
            paint.setColor(borderColor != 0 ? borderColor : selectedItemTextColor);
            paint.setAlpha(borderColor != 0 ? 255 : 40);
            float half = indicatorSize > 0 ? indicatorSize / 2f : rowH / 2f;
            canvas.drawRect(0, cy - half, getWidth(), cy - half + 2, paint);
            canvas.drawRect(0, cy + half - 2, getWidth(), cy + half, paint);
        }
        float textSize = paint.getTextSize();
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int pos = selected + i;
            if (cyclic) pos = ((pos % n) + n) % n;
            else if (pos < 0 || pos >= n) continue;
            boolean isSelected = i == 0;
            paint.setColor(isSelected ? selectedItemTextColor : itemTextColor);
            paint.setAlpha(isSelected ? 255 : otherTextAlpha);
            paint.setTextSize(isSelected ? textSize * selectedTextZoom : textSize);
            float y = cy + i * rowH + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(pos)), cx, y, paint);
            paint.setTextSize(textSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int n = data.size();
        if (n == 0) return false;
        float rowH = itemHeight();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true); // a drag turns the wheel, not the screen around it
                lastY = e.getY();
                downSelected = selected;
                if (onWheelChangeListener != null) onWheelChangeListener.c(1);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += e.getY() - lastY;
                lastY = e.getY();
                while (offset > rowH / 2 && (cyclic || selected > 0)) {
                    selected = (selected - 1 + n) % n;
                    offset -= rowH;
                }
                while (offset < -rowH / 2 && (cyclic || selected < n - 1)) {
                    selected = (selected + 1) % n;
                    offset += rowH;
                }
                if (onWheelChangeListener != null) onWheelChangeListener.a((int) offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub snaps the wheel straight to its row, with no fling or
                // settle animation as in the public WheelPicker. A quick swipe therefore moves the
                // selection only as far as the finger travelled.
                offset = 0;
                invalidate();
                if (onWheelChangeListener != null) onWheelChangeListener.c(0);
                if (selected != downSelected) {
                    if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(selected), selected);
                    if (onWheelChangeListener != null) onWheelChangeListener.b(selected);
                }
                return true;
        }
        return super.onTouchEvent(e);
    }
}
