/*
 * Puts a GosCloudMediaPlayerImpl behind an ImageView: each AvPlayer control call is forwarded to
 * the wrapped player, while that player's decode and record callbacks come back to this view. The
 * view draws frames itself and then hands every event on to the outside listener, if one is set,
 * so the view stands between player and caller.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.media.player.AvPlayer;
import com.zaldefen.media.player.GosCloudMediaPlayerImpl;

import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

/**
 * Shows cloud recordings: a GosCloudMediaPlayerImpl plays them and each decoded YUV420 frame is
 * drawn from its luma plane; decode and record events are passed on to the listeners set here.
 */
public class GosCloudVideoView extends ImageView implements AvPlayer {
    private final GosCloudMediaPlayerImpl player = new GosCloudMediaPlayerImpl();
    private AvPlayerCodec.OnDecCallBack decListener;
    private AvPlayerCodec.OnRecCallBack recListener;

    public GosCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wrapped player reports only to this view; setOnDecCallBack here changes which
        // listener the view forwards to, not the player's registration.
        player.setOnDecCallBack(this);
        player.setOnRecCallBack(this);
    }

    @Override
    public void decCallBack(FrameType type, byte[] data, int length, int width, int height, int time, int fps, int lost, int offset, String aiInfo) {
        // Only the first width*height bytes, the luma plane, are used, so frames appear in
        // grayscale; the check uses data.length rather than length, and other frame types are not
        // drawn but are still forwarded.
        if (type == FrameType.YUV420 && data != null && width > 0 && height > 0 && data.length >= width * height) {
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int y = data[i] & 0xff;
                // Luma is copied to red, green and blue with full alpha: a byte of 0x80 gives
                // pixel 0xff808080; the mask undoes Java's signed byte.
                pixels[i] = 0xff000000 | (y << 16) | (y << 8) | y;
            }
            final Bitmap frame = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            // post() queues the change on the view's UI thread, so setImageBitmap runs there
            // whatever thread delivers the frame; a new bitmap is built for each frame.
            post(new Runnable() {
                @Override
                public void run() {
                    setImageBitmap(frame);
                }
            });
        }
        if (decListener != null) {
            decListener.decCallBack(type, data, length, width, height, time, fps, lost, offset, aiInfo);
        }
    }

    @Override
    public void recCallBack(RecordInfo type, long data, long total) {
        if (recListener != null) {
            recListener.recCallBack(type, data, total);
        }
    }

    @Override
    public void setOnDecCallBack(AvPlayerCodec.OnDecCallBack onDecCallBack) {
        decListener = onDecCallBack;
    }

    @Override
    public void setOnRecCallBack(AvPlayerCodec.OnRecCallBack onRecCallBack) {
        recListener = onRecCallBack;
    }

    @Override
    public void setDataPath(String path) {
        player.setDataPath(path);
    }

    @Override
    public void open(String token) {
        player.open(token);
    }

    @Override
    public void openAt(String token, int position) {
        player.openAt(token, position);
    }

    @Override
    public void openWithToken(String token, int time, String url) {
        player.openWithToken(token, time, url);
    }

    @Override
    public void openRecord(String regionIdKey, String bucket, int startTime, int endTime) {
        player.openRecord(regionIdKey, bucket, startTime, endTime);
    }

    @Override
    public void resume() {
        player.resume();
    }

    @Override
    public boolean startRecord(String filePath) {
        return player.startRecord(filePath);
    }

    @Override
    public int getPlayerStatus() {
        return player.getPlayerStatus();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        player.pause();
    }

    public boolean isQuiet() {
        // Reads the player's quiet field directly rather than through a method.
        return player.quiet;
    }

    @Override
    public void setQuiet(boolean quiet) {
        player.setQuiet(quiet);
    }

    @Override
    public void stop() {
        player.stop();
    }

    public void stopPlayback() {
        // Does the same as stop().
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }
}
