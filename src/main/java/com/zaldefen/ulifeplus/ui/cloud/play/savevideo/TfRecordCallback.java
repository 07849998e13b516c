/*
 * Media-player callback for card recordings saved from the device. It ignores every event except
 * decoded frames. When a frame reports that recording has finished, it stops its own stream and
 * asks the presenter to show the result for the file being saved.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;
import com.zaldefen.media.player.BaseMediaPlayer;
import ulife.zaldefen.com.loglib.Logger;

class TfRecordCallback extends BaseMediaPlayer {
    final SaveVideoPresenter presenter;

    TfRecordCallback(SaveVideoPresenter saveVideoPresenter, int productType) {
        super(productType);
        this.presenter = saveVideoPresenter;
    }

    @Override
    public void onVideoQualityChanged(int i) {

    }

    @Override
    public void onHeader(int i, int i1, int i2) {

    }

    @Override
    public void onDecodeData(FrameType decType, byte[] bytes, String s) {
        Logger.log("CloudSaveVideoPresenter", "onTFCallbackEvent >>> decType=" + decType);
        if (decType == FrameType.TF_RECORD_FINISH) {
            stopStream();
            // saveFile is set by saveVideo; this check covers a finish event that arrives before
            // any save has started.
            if (presenter.saveFile != null) {
                presenter.showSaveResult(presenter.saveFile);
            }
        }
    }

    @Override
    public void onRecordCallBack(RecordInfo recordInfo, long l, long l1) {

    }

    @Override
    public void onFirstFrame() {

    }
}
