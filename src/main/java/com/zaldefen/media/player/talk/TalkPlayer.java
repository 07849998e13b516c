/*
 * startTalk asks the device to open the channel, marks the session and starts a sender thread
 * running sendMicrophone. stopTalk clears both talking and sender, and the loop checks both, so
 * the thread ends on its next pass. Because the sample rate is read once when the thread starts,
 * setCodec must come before startTalk to take effect. release stops talk and unregisters the
 * device listener.
 */
package com.zaldefen.media.player.talk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.obravia.platform.device.result.DevResult;

import app.device.session.listener.EventListener;
import app.sdk.device.session.connection.BaseDevice;

/**
 * Talk to a device: startTalk opens the device's talk channel and sends the microphone as 16-bit
 * mono PCM at the codec's sample rate until stopTalk. Device results reach onResult.
 */
public abstract class TalkPlayer implements EventListener {
    /**
     * Passed to every startTalk, stopTalk and sendTalkData call on the connection.
     */
    private final int channel;
    private final BaseDevice connection;
    private int sampleRate = 8000;
    private volatile boolean talking;
    /**
     * The current send thread's identity. A thread left over from an earlier session sees a
     * different value and exits, so a quick stop and restart never has two senders.
     */
    private volatile Thread sender;

    public TalkPlayer(int channel, BaseDevice connection, int streamType) {
        this.channel = channel;
        this.connection = connection;
        // With a null connection no listener is added, and startTalk always returns false.
        if (connection != null) {
            connection.addEventListener(this);
        }
    }

    public abstract void onResult(DevResult result);

    @Override
    public void onDevEvent(String devId, DevResult result) {
        onResult(result);
    }

    /**
     * A rate of 0 keeps the current one.
     */
    public void setCodec(int codec, int sampleRate) {
        if (sampleRate > 0) {
            this.sampleRate = sampleRate;
        }
    }

    public void setParam(int codec, int sampleRate) {
        setCodec(codec, sampleRate);
    }

    public synchronized boolean startTalk() {
        // talking is set only after the device accepts the channel, so a refused start leaves no
        // state to undo.
        if (talking || connection == null || !connection.startTalk(channel)) {
            return false;
        }
        talking = true;
        sender = new Thread("talk-" + channel) {
            @Override
            public void run() {
                sendMicrophone();
            }
        };
        sender.start();
        return true;
    }

    public synchronized void stopTalk() {
        if (talking) {
            talking = false;
            sender = null;
            // connection is non-null here, because talking is only ever set after
            // connection.startTalk returned true.
            connection.stopTalk(channel);
        }
    }

    /**
     * A thread that fails stops the session only while it is still the current sender, so a stale
     * thread cannot end a newer session.
     */
    private synchronized void stopTalkFrom(Thread thread) {
        if (sender == thread) {
            stopTalk();
        }
    }

    public void stop() {
        stopTalk();
    }

    public void release() {
        stop();
        if (connection != null) {
            connection.removeEventListener(this);
        }
    }

    /**
     * Reads 40 ms blocks and sends each one, at the pace of the audio.
     */
    private void sendMicrophone() {
        int rate = sampleRate;
        // 40 ms of 16-bit mono audio is rate/25 samples at two bytes each. At 8000 Hz that is 320
        // samples, or 640 bytes; at 16000 Hz it is 1280 bytes.
        byte[] block = new byte[rate / 25 * 2];
        // The buffer holds at least two blocks, or the platform minimum if that is larger.
        int size = Math.max(AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), block.length * 2);
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        // If the microphone cannot open, the session is ended so that talking does not stay true
        // with no sender.
        if (mic.getState() != AudioRecord.STATE_INITIALIZED) {
            mic.release();
            stopTalkFrom(Thread.currentThread());
            return;
        }
        mic.startRecording();
        try {
            while (talking && sender == Thread.currentThread()) {
                long start = System.currentTimeMillis();
                int n = mic.read(block, 0, block.length);
                // Zero or negative reads, which are error codes, are skipped, so no empty or bogus
                // block is sent.
                if (n > 0) {
                    connection.sendTalkData(channel, block, n);
                }
                // Sleeps only for what remains of the 40 ms. A read that took longer starts the
                // next block at once.
                long left = 40 - (System.currentTimeMillis() - start);
                if (left > 0) {
                    Thread.sleep(left);
                }
            }
        } catch (InterruptedException e) {
            stopTalkFrom(Thread.currentThread());
        } finally {
            // Runs on every exit from the loop, so the microphone is always stopped and released.
            mic.stop();
            mic.release();
        }
    }
}
