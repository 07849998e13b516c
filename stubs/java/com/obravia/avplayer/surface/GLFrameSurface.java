// Stand-in for the camera SDK's GL video surface (no GL): a plain View that draws its FrameRenderer's last frame, with pinch zoom and a gesture listener.
package com.obravia.avplayer.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class GLFrameSurface extends View {
    private FrameRenderer renderer;
    private boolean zoomEnabled;
    private GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public GLFrameSurface(Context context) {
        this(context, null);
    }

    public GLFrameSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (renderer != null) {
                    renderer.zoom(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    /** Drawing goes through a Canvas, so there is no GL context to choose. */
    public void setEGLContextClientVersion(int version) {
    }

    public void setRenderer(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    public void setEnableZoom(boolean enable) {
        zoomEnabled = enable;
    }

    public void setOnGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestures = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaler.onTouchEvent(event);
        }
        if (gestures != null) {
            gestures.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = renderer == null ? null : renderer.frame();
        if (frame != null) {
            float s = renderer.getScale();
            canvas.save();
            canvas.scale(s, s, getWidth() / 2f, getHeight() / 2f);
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
            canvas.restore();
        }
    }
}
