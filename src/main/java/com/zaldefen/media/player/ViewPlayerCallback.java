/*
 * Connects BaseMediaPlayer's hooks to a VideoPlayView. The header codec type sets the talk codec,
 * and buffer-full and buffer-idle events pause and resume the device stream during TF record
 * playback. Loading events update the controller status. Other decoded data, record progress and
 * quality changes go to the view, quality changes through its message handler.
 */
package com.zaldefen.media.player;

import ulife.zaldefen.com.loglib.Logger;

import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

class ViewPlayerCallback extends BaseMediaPlayer {
    final VideoPlayView owner;

    ViewPlayerCallback(VideoPlayView owner, int playType) {
        super(playType);
        this.owner = owner;
    }

    @Override
    public void onVideoQualityChanged(int videoQuality) {
        this.owner.messageHandler.post(new StatusUpdateTask(this, videoQuality));
    }

    @Override
    public void onHeader(int nFrameType, int nCodeType, int nFrameRate) {
        // Codec 52 or 53 sets the talk codec to 21 with 8000, 54 to 22 with 16000, and others to
        // 20 with 16000; BaseMediaPlayer always passes 54 here.
        if (nCodeType == 52 || nCodeType == 53) {
            this.owner.talkPlay.setCodec(21, 8000);
        } else if (nCodeType == 54) {
            this.owner.talkPlay.setCodec(22, 16000);
        } else {
            this.owner.talkPlay.setCodec(20, 16000);
        }
    }

    @Override
    public void onDecodeData(FrameType type, byte[] data, String aiInfo) {
        if (FrameType.TF_CACHE_BUF_IDLE == type) {
            // A full codec cache pauses receiving and an idle one resumes it; for other stream
            // types both events are ignored.
            if (this.owner.connection != null && this.owner.streamType == VideoPlayView.StreamType.TFRecStream) {
                this.owner.connection.pauseRecvStream(this.owner.channel, false);
            }
        } else if (FrameType.TF_CACHE_BUF_FULL == type) {
            if (this.owner.connection != null && this.owner.streamType == VideoPlayView.StreamType.TFRecStream) {
                this.owner.connection.pauseRecvStream(this.owner.channel, true);
            }
        } else if (FrameType.REC_LOADING == type) {
            this.owner.streamController.setStatus(20);
        } else if (FrameType.REC_LOAD_SUCCESS == type) {
            this.owner.streamController.setStatus(22);
        } else {
            this.owner.onPlayerData(this.owner, type, data, aiInfo);
        }
    }

    @Override
    public void onRecordCallBack(RecordInfo type, long d, long len) {
        Logger.log("RecordCallback", "type=" + type + ",data=" + d);
        this.owner.recordTime = d;
        this.owner.onPlaybackProgress(this.owner, type, d, len);
    }

    @Override
    public void onFirstFrame() {
        Logger.log("play", "onViewPlay:videoStatus=" + this.owner.videoStatus + "," + (this.owner.device != null ? Integer.valueOf(this.owner.device.getCamSwitchStatus()) : "NO DEV"));
        // Only while the status is 20 or 21 and the camera switch reads 1 does the first frame
        // move the status to 22 and post audio on. Otherwise the first-frame flag is reset, so a
        // later frame tries again.
        if ((this.owner.videoStatus == 20 || this.owner.videoStatus == 21) && this.owner.device != null && this.owner.device.getCamSwitchStatus() == 1) {
            this.owner.videoStatus = 22;
            this.owner.streamController.setStatus(this.owner.videoStatus);
            this.owner.messageHandler.post(new PostPlayTask(this));
            return;
        }
        this.owner.videoPlayer.resetFirstFrame();
    }
}
