/*
 * Media-player callback tied to a TFPlayPresenter. It ignores header, record, first-frame and
 * quality events and acts only on decoded data. When a TF record-finished frame arrives and the
 * presenter holds a save file, it posts that file to the presenter's save task.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

import com.zaldefen.media.player.BaseMediaPlayer;

import ulife.zaldefen.com.loglib.Logger;

class TFPlayerCallback extends BaseMediaPlayer {
    final TFPlayPresenter presenter;

    @Override
    public void onVideoQualityChanged(int i) {
    }

    TFPlayerCallback(TFPlayPresenter tFPlayPresenter, int i) {
        super(i);
        this.presenter = tFPlayPresenter;
    }

    @Override
    public void onHeader(int i, int i2, int i3) {
    }

    @Override
    public void onRecordCallBack(RecordInfo info, long j, long j2) {
    }

    @Override
    public void onFirstFrame() {
    }

    @Override
    public void onDecodeData(FrameType type, byte[] bArr, String str) {
        Logger.i("TFPlayPresenter", "onTFCallbackEvent >>> decType=" + type + "  data=" + bArr + "  aiInfo=" + str);
        // If mSaveFile is null, a finish event without a pending save posts nothing.
        if (type == FrameType.TF_RECORD_FINISH && this.presenter.mSaveFile != null) {
            TFPlayPresenter.postSaveFileTask(this.presenter, this.presenter.mSaveFile);
        }
    }
}
