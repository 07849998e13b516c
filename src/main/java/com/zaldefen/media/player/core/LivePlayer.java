package com.zaldefen.media.player.core;

import app.sdk.device.session.connection.BaseDevice;

/**
 * VR talk player for live mode, sending 16 kHz audio with the given codec.
 */
public abstract class LivePlayer extends BasePlayer {

    public LivePlayer(BaseDevice connection, int streamType, int codec) {
        super(connection, streamType);
        setCodec(codec, 16000);
    }
}
