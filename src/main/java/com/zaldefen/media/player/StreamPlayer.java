/*
 * A talk player that keeps a reference to the video view that created it; VideoPlayView builds one
 * when the player type is 10, and its result callback ignores every result.
 */
package com.zaldefen.media.player;

import app.sdk.device.session.connection.BaseDevice;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.talk.TalkPlayer;

/**
 * EN: StreamPlayer.
 * CN: 视频视频播放器
 * TW: StreamPlayer
 */
class StreamPlayer extends TalkPlayer {
    final VideoPlayView view;

    StreamPlayer(VideoPlayView view, int channel, BaseDevice connection, int streamSource) {
        super(channel, connection, streamSource);
        this.view = view;
    }

    @Override
    public void onResult(DevResult r) {

    }
}
