package com.zaldefen.media.player.core;

import app.sdk.device.session.connection.BaseDevice;

/**
 * VR talk player with the default codec.
 */
public abstract class BasePlayer extends TalkPlayer {

    public BasePlayer(BaseDevice connection, int streamType) {
        super(connection, streamType);
    }
}
