/*
 * Receives playback progress for the recorded file from the player as current and total values,
 * but its handler does nothing with them.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.video;

import com.obravia.avplayer.jni.AvPlayerCodec;

import app.core.player.type.RecordInfo;

class VideoRecCallBack implements AvPlayerCodec.OnRecCallBack {
    final VideoRecordPlayActivity activity;

    VideoRecCallBack(VideoRecordPlayActivity activity) {
        this.activity = activity;
    }


    public void recCallBack(RecordInfo recordInfo, long current, long total) {
    }

}
