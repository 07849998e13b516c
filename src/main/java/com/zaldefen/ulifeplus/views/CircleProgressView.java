/*
 * Draws a ring-shaped progress indicator. onDraw derives the radius and stroke width from the view
 * width, then draws an optional filled disc, a full-circle track and an arc whose sweep is
 * progress's share of maxProgress. setProgress clamps negatives to zero and requests a redraw
 * through postInvalidate, so it can be called off the UI thread; the getter and setter are
 * synchronized on the view.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zaldefen.ulifeplus.R;

public class CircleProgressView extends View {
    private int maxProgress = 100;
    private int progress = 0;
    /**
     * -90 degrees is the 12 o'clock position, and arcs sweep clockwise from there.
     */
    private int startAngle = -90;
    private int fillColor = Color.TRANSPARENT;
    private int progressColor = Color.parseColor("#FED518");
    private int trackColor = getResources().getColor(R.color.white);
    private int defaultColor = Color.parseColor("#000000");

    private Paint paint;
    private int circleRadius;
    private int strokeWidth;
    private int padding = 20;
    private boolean enabled = false;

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

    private void drawFill(Canvas canvas, int centerX, int centerY) {
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(centerX, centerY, circleRadius, paint);
    }

    private void drawTrack(Canvas canvas, int centerX, int centerY) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        // The oval is inset by one stroke width on each side, and the stroke straddles the oval's
        // edge, so half a stroke of margin stays around the ring.
        RectF rectF = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        canvas.drawArc(rectF, startAngle, 360, false, paint);
    }

    private void drawProgress(Canvas canvas, int centerX, int centerY) {
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        // For example, progress 250 of max 500 gives a 180-degree half ring, and progress at or
        // above max draws the full ring.
        double sweepAngle = 360.0 * progress / maxProgress;
        canvas.drawArc(rectF, startAngle, (float) sweepAngle, false, paint);
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is read and it serves as both centre coordinates, so the drawing assumes
        // a square view. For a 200-pixel width: half is 100, the radius is 100 - 12 = 88 and the
        // stroke is 25.
        int width = this.getWidth() / 2;
        circleRadius = width - width / 8;
        strokeWidth = width / 4;

        if (this.fillColor != Color.TRANSPARENT) {
            drawFill(canvas, width, width);
        }

        drawTrack(canvas, width, width);
        drawProgress(canvas, width, width);
    }

    /**
     * Only the field changes here, so the new maximum shows on the next redraw, such as after
     * setProgress.
     */
    public void setMax(int progressMax) {
        this.maxProgress = progressMax;
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress >= 0 ? progress : 0;
        postInvalidate();
    }
}
