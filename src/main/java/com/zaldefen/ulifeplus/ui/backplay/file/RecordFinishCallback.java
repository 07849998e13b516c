/*
 * Recording callback passed to the player codec that completes a download once the recording
 * reports that it has finished. On that signal it stops and releases the codec, hides the loading
 * indicator, deletes the source file, registers the output path with the system and tells the
 * presenter the download is done.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;

import app.core.player.AvCodec;
import app.core.player.type.RecordInfo;
import ulife.zaldefen.com.loglib.Logger;

class RecordFinishCallback implements AvPlayerCodec.OnRecCallBack {
    final BackPlayFileListPresenter presenter;

    final AvCodec codec;
    final File file;
    final String path;
    RecordFinishCallback(BackPlayFileListPresenter presenter, AvCodec avCodec,
                         File file, String path) {
        this.presenter = presenter;
        this.codec = avCodec;
        this.file = file;
        this.path = path;
    }

    @Override
    public void recCallBack(RecordInfo recordInfo, long current, long total) {
        // Any other RecordInfo state falls through with no action.
        if (RecordInfo.AVRetPlayRecRecordFinish == recordInfo) {
            // The codec is stopped before it is released, and both happen before
            // onDownloadFinished, so the presenter is told only after the codec is freed.
            this.codec.stop();
            this.codec.release();
            this.presenter.dismissLoading();
            // the source file is no longer needed once the recording is written
            boolean deleted = this.file.delete();
            Logger.log("I_avplayer", "del file::" + this.file.getAbsolutePath() + "::" + deleted);
            // The output path is what gets registered here, not the deleted source file.
            PathUtils.notifyFileAdded(this.presenter.mActivity, this.path);
            this.presenter.onDownloadFinished();
        }
    }
}
