/*
 * Recording callback from the native player codec that logs every event. Only the record-finished
 * event hands the output file to the presenter's save-result handling.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import app.core.player.type.RecordInfo;

import com.obravia.avplayer.jni.AvPlayerCodec;
import ulife.zaldefen.com.loglib.Logger;

import java.io.File;

class SaveVideoRecordCallback implements AvPlayerCodec.OnRecCallBack {

    final SaveVideoPresenter presenter;
    final File file;

    SaveVideoRecordCallback(SaveVideoPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void recCallBack(RecordInfo ret, long param2, long param3) {
        Logger.log();
        switch (ret) {
            case AVRetPlayRecRecordFinish:
                presenter.showSaveResult(file);
                break;
            // Every other record event is only logged.
            default:
                break;
        }
    }

}
