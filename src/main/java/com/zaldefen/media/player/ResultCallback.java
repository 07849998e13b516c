/*
 * A TalkPlayer bound to a channel and device connection on behalf of a VideoPlayView; the
 * DevResult passed to onResult is ignored.
 */
package com.zaldefen.media.player;

import com.obravia.platform.device.result.DevResult;

import app.sdk.device.session.connection.BaseDevice;
import com.zaldefen.media.player.talk.TalkPlayer;

class ResultCallback extends TalkPlayer {
    final VideoPlayView owner;

    ResultCallback(VideoPlayView owner, int channel, BaseDevice connection, int streamType) {
        super(channel, connection, streamType);
        this.owner = owner;
    }

    @Override // com.zaldefen.media.player.talk.TalkPlayBase
    public void onResult(DevResult devResult) {
    }
}
