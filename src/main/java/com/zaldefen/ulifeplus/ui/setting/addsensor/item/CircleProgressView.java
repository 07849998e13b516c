/*
 * Draws a ring-shaped progress indicator. It paints an optional filled disc, then the remaining
 * part of the ring, then the completed part, with both arcs starting at the top of the circle.
 * Callers set max and progress. setProgress clamps negative values to zero and asks for a redraw.
 * On every pass, onDraw derives the ring's radius and stroke width from the current view width.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zaldefen.ulifeplus.R;

public class CircleProgressView extends View {

    private int max = 100;
    private int progress = 0;
    /**
     * Canvas angles count clockwise from three o'clock, so -90 puts the start of the arc at twelve
     * o'clock.
     */
    private int startAngle = -90;
    /**
     * Zero means no fill: onDraw skips the disc while this stays zero.
     */
    private int fillColor = 0;
    private int progressColor = getResources().getColor(R.color._aaaaaaaa);
    private int remainColor = getResources().getColor(R.color.white);
    private int borderColor = Color.parseColor("#000000");
    private int ringPadding = 20;
    private Paint paint;
    private int radius;
    private int strokeWidth;
    private boolean filled = false;

    public CircleProgressView(Context context) {
        this(context, null);

    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private void drawFill(Canvas canvas, int cx, int cy) {
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void drawRemainingArc(Canvas canvas, int cx, int cy){
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(remainColor);
        paint.setStrokeWidth(strokeWidth);
        // The oval is inset by the stroke width on every side, so the arcs follow the view bounds
        // rather than the radius field.
        RectF oval = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth,
                getHeight() - strokeWidth);
        // The double arithmetic keeps the fraction. For example, max 600 and progress 150 give
        // 150*360/600 = 90 degrees, so this arc starts at -90+90 = 0 and sweeps the other 270.
        float sweepAngle = (float)((double)progress * 360 / max);
        canvas.drawArc(oval, startAngle +sweepAngle, 360 - sweepAngle, false, paint);
    }

    private void drawProgressArc(Canvas canvas, int cx, int cy) {
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth,
                getHeight() - strokeWidth);
        float sweepAngle = (float)((double)progress * 360 / max);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // cy reuses cx, so the drawing assumes a square view. DialogStatusView gives it 240 by
        // 240.
        int cx = getWidth() / 2;
        int cy = cx;

        // For a view 240 wide: cx = 120, radius = 120-15 = 105 (used only by the fill), and
        // strokeWidth = 120/5 = 24.
        radius = cx - cx / 8;
        strokeWidth = cx / 5;

        if(fillColor != 0) {
            drawFill(canvas, cx, cy);
        }
        // The two arcs share the same start and sweep maths, so together they cover exactly 360
        // degrees.
        drawRemainingArc(canvas, cx, cy);
        drawProgressArc(canvas, cx, cy);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress < 0 ? 0 : progress;
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

}
