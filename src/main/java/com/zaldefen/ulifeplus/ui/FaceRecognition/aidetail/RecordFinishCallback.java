/*
 * Wakes every thread waiting on the given lock once the codec reports that recording has finished;
 * other record events are ignored, and the handler reference is only stored.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import com.obravia.avplayer.jni.AvPlayerCodec;

import app.core.player.type.RecordInfo;

class RecordFinishCallback implements AvPlayerCodec.OnRecCallBack {

    final VideoDownloadThread.VideoDownloadHandler outer;
    final Object object;

    RecordFinishCallback(VideoDownloadThread.VideoDownloadHandler downloadHandler, Object o) {
        this.outer = downloadHandler;
        this.object = o;
    }

    @Override
    public void recCallBack(RecordInfo recordInfo, long l, long l1) {
        if(RecordInfo.AVRetPlayRecRecordFinish == recordInfo) {
            synchronized (object) {
                object.notifyAll();
            }
        }
    }
}
