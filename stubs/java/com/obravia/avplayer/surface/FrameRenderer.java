// Stand-in for the camera SDK's GL frame renderer (no GL): turns YUV420 (I420) frames into a Bitmap that its GLFrameSurface draws.
package com.obravia.avplayer.surface;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class FrameRenderer {
    private final GLFrameSurface surface;
    private volatile Bitmap frame;
    private float scale = 1f;

    public FrameRenderer(GLFrameSurface surface) {
        this.surface = surface;
    }

    public void drawFrame(ByteBuffer yuv, int width, int height) {
        frame = toBitmap(yuv, width, height);
        surface.postInvalidate();
    }

    public void updateFrame(ByteBuffer yuv, int width, int height) {
        drawFrame(yuv, width, height);
    }

    public void clearFrame() {
        frame = null;
        surface.postInvalidate();
    }

    public void release() {
        clearFrame();
    }

    public float getScale() {
        return scale;
    }

    void zoom(float factor) {
        scale = Math.max(1f, Math.min(4f, scale * factor));
        surface.postInvalidate();
    }

    Bitmap frame() {
        return frame;
    }

    /** I420: a width x height Y plane, then U and V planes of half width and half height. */
    public static Bitmap toBitmap(ByteBuffer yuv, int width, int height) {
        byte[] d = new byte[yuv.remaining()];
        yuv.duplicate().get(d);
        int cw = (width + 1) / 2;
        int uOff = width * height;
        int vOff = uOff + cw * ((height + 1) / 2);
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (y / 2) * cw + x / 2;
                int lum = d[y * width + x] & 0xff;
                int u = (d[uOff + c] & 0xff) - 128;
                int v = (d[vOff + c] & 0xff) - 128;
                argb[y * width + x] = 0xff000000 | clamp(lum + 1.402f * v) << 16
                        | clamp(lum - 0.344f * u - 0.714f * v) << 8 | clamp(lum + 1.772f * u);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float c) {
        return c < 0 ? 0 : c > 255 ? 255 : (int) c;
    }
}
