package com.zaldefen.media.player.core;

import com.obravia.platform.device.result.DevResult;

import app.sdk.device.session.connection.BaseDevice;

/**
 * Talk player of the VR screen on channel 0: its recording is the microphone sent as talk.
 */
public abstract class TalkPlayer extends com.zaldefen.media.player.talk.TalkPlayer {

    TalkPlayer(BaseDevice connection, int streamType) {
        super(0, connection, streamType);
    }

    public abstract void onDevResult(DevResult result);

    @Override
    public void onResult(DevResult result) {
        onDevResult(result);
    }

    public boolean startRecord() {
        return startTalk();
    }

    public void stopRecord() {
        stopTalk();
    }
}
