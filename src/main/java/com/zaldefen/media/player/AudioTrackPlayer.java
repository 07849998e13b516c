package com.zaldefen.media.player;

import app.core.player.audio.AudioPlayer;

/**
 * PCM output for a player's stream. Without a format it plays 8 kHz mono 16-bit audio.
 */
class AudioTrackPlayer extends AudioPlayer {

    AudioTrackPlayer(VideoPlayView.StreamType streamType) {
        this(streamType, 8000, 4, 2);
    }

    AudioTrackPlayer(VideoPlayView.StreamType streamType, int sampleRate, int channelConfig, int encoding) {
        super(sampleRate, channelConfig, encoding);
    }
}
