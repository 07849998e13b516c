// Stand-in for the camera SDK's PCM audio output: plays decoded audio through android.media.AudioTrack.
package app.core.player.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer {
    private final AudioTrack track;
    private final int minBufferSize;

    public AudioPlayer() {
        this(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public AudioPlayer(int sampleRate, int channelConfig, int encoding) {
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, encoding,
                Math.max(minBufferSize, 4096) * 2, AudioTrack.MODE_STREAM);
    }

    public int getMinBufferSize() {
        return minBufferSize;
    }

    public void play() {
        track.play();
    }

    public void start() {
        play();
    }

    public void resume() {
        play();
    }

    public void pause() {
        track.pause();
    }

    public void stop() {
        track.stop();
    }

    public void release() {
        track.release();
    }

    public void write(byte[] data, int length) {
        track.write(data, 0, length);
    }

    public void playData(byte[] data, int length) {
        write(data, length);
    }
}
