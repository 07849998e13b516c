/*
 * Encodes the text as a QR matrix with ZXing on a new thread for each start() call and turns it
 * into a black-and-white ARGB bitmap of the requested size. The result is posted to the main
 * looper, so the callback may touch views; a failure arrives as a null bitmap with success false.
 */
package com.zaldefen.ulifeplus.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code of the given text on a background thread and hands the bitmap to the
 * callback on the main thread.
 */
public class QrCodeGenerator implements Runnable {

    public interface ResultCallback {
        void onGenerated(Bitmap bitmap, boolean success);
    }

    private final String text;
    private final int width;
    private final int height;
    private final ResultCallback callback;

    public QrCodeGenerator(String text, int width, int height, ResultCallback callback) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    public void start() {
        new Thread(this, "QrCodeGenerator").start();
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // UTF-8 lets non-ASCII text be encoded; MARGIN 1 keeps a one-module quiet border
            // instead of ZXing's wider default.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // The writer scales the matrix to exactly width by height, so each matrix cell maps to
            // one pixel, and the row-major index y*width+x matches createBitmap's layout.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            bitmap = null;
        }
        final Bitmap result = bitmap;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onGenerated(result, result != null);
            }
        });
    }
}
