/*
 * Recorder callback that reacts only to the record-finished event: it stops and releases the
 * codec, hides the loading indicator, deletes the source file, passes the output file name to
 * PathUtils.scanFile and tells the presenter the download has finished. Any other RecordInfo value
 * is ignored.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.ulifeplus.util.PathUtils;

import app.core.player.AvCodec;
import app.core.player.type.RecordInfo;

import ulife.zaldefen.com.loglib.Logger;

import java.io.File;

class RecordFinishCallback implements AvPlayerCodec.OnRecCallBack {
    final AvCodec controller;
    final File file;
    final String fileName;
    final FileListPresenter presenter;

    RecordFinishCallback(
            FileListPresenter presenter,
            AvCodec controller,
            File file,
            String fileName) {

        this.presenter = presenter;
        this.controller = controller;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void recCallBack(RecordInfo info,
                            long time_msel,
                            long total_size) {
        if (RecordInfo.AVRetPlayRecRecordFinish == info) {
            // The codec is stopped before it is released, so it is no longer running when its
            // resources are freed.
            controller.stop();
            controller.release();
            presenter.dismissLoading();
            // The result of the delete is only logged; a failed delete does not stop the scan or
            // finishDownload.
            boolean delete = file.delete();
            Logger.log("I_avplayer", "del file::" + file.getAbsolutePath() + "::" + delete);
            PathUtils.scanFile(presenter.mActivity, fileName);
            presenter.finishDownload();
        }
    }
}
