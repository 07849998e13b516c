/*
 * Only TF_CAPTURE_FINISH frames are acted on; every other frame type and the remaining callbacks
 * do nothing. The follow-up work is posted to the main looper, so this class changes the
 * presenter's preview fields only on the main thread.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.os.Handler;
import android.os.Looper;

import com.zaldefen.media.player.BaseMediaPlayer;

import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

/**
 * TF stream player of the face event list: each finished thumbnail capture moves the presenter on
 * to the next segment's thumbnail.
 */
class TFMediaPlayer extends BaseMediaPlayer {
    final TFMessagePresenter presenter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TFMediaPlayer(TFMessagePresenter presenter, int playType) {
        super(playType);
        this.presenter = presenter;
    }

    @Override
    public void onDecodeData(FrameType type, byte[] data, String aiInfo) {
        if (type == FrameType.TF_CAPTURE_FINISH) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The position advances and the busy flag clears before previewNextThumbnail
                    // runs. That call therefore sees the following index with no capture marked as
                    // running. For example, after capture 3 finishes, the position is 4.
                    presenter.previewPosition++;
                    presenter.previewInProgress = false;
                    presenter.previewNextThumbnail();
                }
            });
        }
    }

    @Override
    public void onFirstFrame() {
    }

    @Override
    public void onHeader(int frameType, int codeType, int frameRate) {
    }

    @Override
    public void onRecordCallBack(RecordInfo type, long data, long total) {
    }

    @Override
    public void onVideoQualityChanged(int videoQuality) {
    }
}
