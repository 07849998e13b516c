package com.zaldefen.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.obravia.avplayer.surface.FrameRenderer;

import java.nio.ByteBuffer;

/**
 * Panorama view behind VrVideoView. It draws the latest YUV420 frame, mirrored, turned over and
 * zoomed as the static view state says. That state is shared by every instance, as VrVideoView
 * expects.
 */
public class VrGlView extends View {
    public static int touch;
    public static int touchX;
    public static int touchY;
    public static int flip;
    public static boolean mirror;
    public static float spacing;
    public static float currentSpacing;
    public static float deltaSpacing;
    public static int click;
    public static boolean needRedraw;
    public static int renderState;
    public static int correctMode;
    public static int screenMode;
    public static int viewWidth;
    public static int viewHeight;

    private volatile Bitmap frame;
    private boolean paused;

    public VrGlView(Context context) {
        super(context);
    }

    /**
     * The view needs no key: nothing is checked or kept.
     */
    public static void getCiphertext() {
    }

    /**
     * With redraw set the data is ignored and the last frame is drawn again with the new state.
     */
    public void drawFrame(ByteBuffer data, int width, int height, int touch, int touchX, int touchY, int flip,
                          boolean mirror, float spacing, float currentSpacing, float deltaSpacing,
                          boolean redraw, int click, boolean consumed) {
        if (!redraw && width > 0 && height > 0) {
            frame = FrameRenderer.toBitmap(data, width, height);
            renderState = 1;
        }
        postInvalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        postInvalidate();
    }

    public void destroy() {
        frame = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = frame;
        if (bitmap == null || paused) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float zoom = Math.max(1f, Math.min(4f, 1f + deltaSpacing / Math.max(1, getWidth())));
        canvas.save();
        canvas.scale(mirror ? -zoom : zoom, zoom, cx, cy);
        if (flip != 0) {
            canvas.rotate(180, cx, cy);
        }
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        canvas.restore();
    }
}
