// Stand-in for BubbleSeekBar (not on Maven Central): a SeekBar set up through its BubbleConfigBuilder.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A platform SeekBar whose config call takes its range and colours from the builder, and whose
 * onDraw adds section dots and the progress number when the builder asks for them.
 */
public class BubbleSeekBar extends SeekBar {
    private final BubbleConfigBuilder configBuilder = new BubbleConfigBuilder(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    void config(BubbleConfigBuilder c) {
        setMin(Math.min(getMin(), (int) c.min));
        setMax((int) c.max);
        setMin((int) c.min);
        setProgressBackgroundTintList(ColorStateList.valueOf(c.trackColor));
        setProgressTintList(ColorStateList.valueOf(c.secondTrackColor));
        setThumbTintList(ColorStateList.valueOf(c.secondTrackColor));
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float y = getHeight() / 2f;
        paint.setColor(configBuilder.secondTrackColor);
        if (configBuilder.showSectionMark && configBuilder.sectionCount > 0) {
            for (int i = 0; i <= configBuilder.sectionCount; i++) {
                canvas.drawCircle(left + width * i / configBuilder.sectionCount, y, 3 * getResources().getDisplayMetrics().density, paint);
            }
        }
        if (configBuilder.showThumbText && getMax() > getMin()) {
            float x = left + width * (getProgress() - getMin()) / (getMax() - getMin());
            canvas.drawText(String.valueOf(getProgress()), x, paint.getTextSize(), paint);
        }
    }
}
