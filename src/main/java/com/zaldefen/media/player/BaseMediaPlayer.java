/*
 * Bridges a device stream session to the native AvCodec decoder and to screen and speaker output.
 * Packets arrive through onStreamData and are filtered by the frame type read at byte offset 4.
 * Accepted packets are copied, added to the shared static byte and frame counters, and fed to the
 * codec with putData. The codec answers through decCallBack and recCallBack, which draw YUV frames
 * on the renderer, write audio to an AudioTrackPlayer and pass status frames to the abstract hooks
 * a subclass implements. startStream must run before packets are fed, because feeding and drawing
 * only happen while started is true; release tears down the audio track and the codec and detaches
 * the callbacks.
 */
package com.zaldefen.media.player;

import android.text.TextUtils;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.obravia.avplayer.surface.FrameRenderer;
import com.zaldefen.media.player.util.ByteUtils;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.icare.echo.EchoSettings;

import app.core.player.AvCodec;
import app.core.player.type.CacheType;
import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;
import app.device.session.listener.StreamListener;
import app.device.session.bean.StreamData;
import ulife.zaldefen.com.loglib.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMediaPlayer implements StreamListener, AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack {
    /**
     * Bits per second and frames per second over the last measurement window, set by
     * updateBitrateStats from the counters below.
     */
    public static long audioBitrate = 0;
    public static long videoBitrate = 0;
    public static long frameRate = 0;
    /**
     * The counters and the window start are static, so every instance's onStreamData and the
     * static updateBitrateStats share them under this lock.
     */
    static final Object STATS_LOCK = new Object();
    /**
     * Bytes and frames counted since the last window; onStreamData counts them only while
     * Logger.debug is set.
     */
    static long audioBytes = 0;
    static long videoBytes = 0;
    static long lastStatsTime = 0;
    static int frameCount = 0;
    private final int maxWidth = 720;
    private final int maxHeight = 480;
    private boolean audioStarted = false;
    public boolean started = false;
    private FrameRenderer renderer;
    private boolean firstFrameShown = false;
    private boolean recording = false;
    private AvCodec player;
    private boolean paused;
    private AudioTrackPlayer audioPlayer;
    private int videoQuality = -1;
    private VideoPlayView.StreamType streamType = VideoPlayView.StreamType.LiveStream;
    /**
     * When false, onStreamData feeds only type 12 frames. setFilePath with operation 2 and a
     * non-empty path clears it. A type 13 frame, startStream, or setFilePath with an empty path
     * sets it again.
     */
    private boolean allowFrames = true;
    private boolean playbackFinished = false;
    private long lastPosition = -1;
    List<Object> pendingItems = new ArrayList<>();
    private boolean audioSuppressed = false;
    long lastFrameTime = 0;
    FrameType lastDecType;
    private int playType;
    /**
     * Set after the first accepted packet, so the audio track is built and onHeader runs once per
     * player.
     */
    private boolean headerParsed = false;

    public abstract void onDecodeData(FrameType type, byte[] data, String aiInfo);

    public abstract void onFirstFrame();

    public abstract void onHeader(int nFrameType, int nCodeType, int nFrameRate);

    public abstract void onRecordCallBack(RecordInfo type, long data, long total);

    public abstract void onVideoQualityChanged(int videoQuality);

    /**
     * Registers this object as both the decode listener and the record listener of a fresh codec.
     * The codec is not initialised until startStream.
     */
    public BaseMediaPlayer(int playType) {
        this.player = new AvCodec();
        this.player.setOnDecCallBack(this);
        this.player.setOnRecCallBack(this);
        this.playType = playType;
        this.headerParsed = false;
    }

    public void setRenderer(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    public void setStreamType(VideoPlayView.StreamType streamType) {
        this.streamType = streamType;
    }

    /**
     * Synchronized on the same monitor as startStream, stopStream and resetStream, so feeding a
     * packet cannot interleave with stopping or restarting the codec.
     */
    @Override
    public synchronized void onStreamData(String devID, StreamData streamData) {
        if (!isFrameMatchStreamType(streamData.data)) {
            return;
        }
        // Reads ints at byte offsets 4, 8 and 12 of the first accepted packet; these values are
        // only logged, and both the audio track and onHeader receive the fixed codec type 54.
        if (!this.headerParsed) {
            int nFrameType = ByteUtils.readInt(streamData.data, 4);
            int nCodeType = ByteUtils.readInt(streamData.data, 8);
            int nFrameRate = ByteUtils.readInt(streamData.data, 12);
            Logger.log("Header", "nFrameType=" + nFrameType + ",nCodeType=" + nCodeType + ",nFrameRate=" + nFrameRate);
            createAudioTrack(54);
            onHeader(nFrameType, 54, nFrameRate);
            this.headerParsed = true;
        }
        if (started && streamData != null) {
            // The codec is fed its own copy of the packet rather than the session's array.
            byte[] temp = new byte[streamData.data.length];
            if (temp.length == 0) {
                Logger.log("VideoPlay", "temp.length=" + temp.length);
                return;
            }
            System.arraycopy(streamData.data, 0, temp, 0, streamData.data.length);
            // This check runs before the allowFrames test, so a type 13 frame first sets
            // allowFrames back to true and is then delivered itself.
            boolean isTfRecFrame = checkTfFrame(temp);
            if (this.allowFrames || isTfRecFrame) {
                if (Logger.debug) {
                    // Codec type 54 counts as audio and any other type as a video frame. For
                    // example, packets of 1000 and 2000 bytes plus a 300-byte type-54 packet add
                    // 3000 to videoBytes, 300 to audioBytes and 2 to frameCount.
                    int nCodecType = ByteUtils.readInt(temp, 8);
                    synchronized (STATS_LOCK) {
                        if (nCodecType == 54) {
                            audioBytes += temp.length;
                        } else {
                            frameCount++;
                            videoBytes += temp.length;
                        }
                    }
                }
                long result = this.player.putData(temp, temp.length, 1);
                // A putData result of -20 is reported as TF_CACHE_BUF_FULL; ViewPlayerCallback
                // pauses the device stream on it during TF record playback.
                if (result == -20) {
                    onDecodeData(FrameType.TF_CACHE_BUF_FULL, null, null);
                }
            }
        }
    }

    /**
     * Builds the track at most once. playType 2 or 3, or codec 52, gets 8000 as the second
     * argument; codec 54 gets 16000; anything else uses the default constructor. With playType 1
     * and the fixed 54 from onStreamData, the 16000 track is built. Playback starts at once only
     * if startAudio already ran and the player is neither paused nor audio-suppressed.
     */
    private void createAudioTrack(int nCodecType) {
        if (this.audioPlayer == null) {
            if (this.playType == 2 || this.playType == 3 || nCodecType == 52) {
                this.audioPlayer = new AudioTrackPlayer(this.streamType, 8000, 4, 2);
            } else if (nCodecType == 54) {
                this.audioPlayer = new AudioTrackPlayer(this.streamType, 16000, 4, 2);
            } else {
                this.audioPlayer = new AudioTrackPlayer(this.streamType);
            }
            Logger.log("AudioTrack", "minBuff=" + this.audioPlayer.getMinBufferSize());
            if (!this.audioStarted || this.paused || this.audioSuppressed) {
                return;
            }
            this.audioPlayer.play();
        }
    }

    /**
     * Type 12 frames bypass the allowFrames gate. A type 13 frame reopens the gate as a side
     * effect and still returns false.
     */
    private boolean checkTfFrame(byte[] temp) {
        int nFrameType = ByteUtils.readInt(temp, 4);
        Logger.log("checkTfRecFrame", "nFrameType=" + nFrameType);
        if (nFrameType == 12) {
            return true;
        }
        // frame type 13 re-enables normal frame delivery
        if (nFrameType == 13) {
            this.allowFrames = true;
        }
        return false;
    }

    /**
     * Types 11, 12 and 13 always pass, and any stream type other than LiveStream accepts every
     * packet. Live streams accept only types 1, 2, 3, 50, 100 and 101, so a type 5 packet is
     * dropped live but accepted for TFRecStream.
     */
    private boolean isFrameMatchStreamType(byte[] temp) {
        int nFrameType = ByteUtils.readInt(temp, 4);
        Logger.log("isFrameMatchStreamType", "nFrameType=" + nFrameType + ",streamType=" + this.streamType);
        if (nFrameType == 11 || nFrameType == 12 || nFrameType == 13) {
            return true;
        }
        if (this.streamType != VideoPlayView.StreamType.LiveStream) {
            return true;
        }
        return nFrameType == 1 || nFrameType == 2 || nFrameType == 3 || nFrameType == 50 || nFrameType == 100 || nFrameType == 101;
    }

    /**
     * Rates are computed only when at least 1000 ms have passed since the previous call, and then
     * the counters are reset. For example, 25000 video bytes and 30 frames over 1250 ms give
     * 25000*8*1000/1250 = 160000 and 30*1000/1250 = 24. The first call only stamps the time. A
     * call under a second after the last still moves lastStatsTime but keeps the counters.
     */
    public static void updateBitrateStats() {
        synchronized (STATS_LOCK) {
            long now = System.currentTimeMillis();
            if (lastStatsTime > 0 && now - lastStatsTime >= 1000) {
                audioBitrate = (audioBytes * 8 * 1000) / (now - lastStatsTime);
                videoBitrate = (videoBytes * 8 * 1000) / (now - lastStatsTime);
                frameRate = (frameCount * 1000) / (now - lastStatsTime);
                audioBytes = 0L;
                videoBytes = 0L;
                frameCount = 0;
            }
            lastStatsTime = now;
        }
    }

    public void setAllowFrames(boolean allowFrames) {
        this.allowFrames = allowFrames;
    }

    /**
     * Operations 0 and 1 hand the path to the codec. Operation 2 restarts the stream cache, blocks
     * normal frames for a non-empty path and reopens them for an empty one, then always gives the
     * codec an empty path. Other values do nothing.
     */
    public void setFilePath(String filePath, int operationType) {
        if (this.player == null) {
            return;
        }
        Logger.log("player", "type=" + operationType + " >>> setFilePath >>> filePath=" + filePath);
        switch (operationType) {
            case 0:
            case 1:
                this.player.setFilePath(operationType, filePath, 100);
                return;
            case 2:
                if (!TextUtils.isEmpty(filePath)) {
                    // For a non-empty path the gate closes before the reset. For an empty path it
                    // opens only after the reset has set started again.
                    this.allowFrames = false;
                    resetStream();
                } else {
                    resetStream();
                    this.allowFrames = true;
                }
                filePath = "";
                this.player.setFilePath(operationType, filePath, 100);
                return;
            default:
                return;
        }
    }

    public void addPath(String pathinfo) {
        this.player.addDataPath(pathinfo);
    }

    /**
     * started is false during the reset, so onStreamData feeds nothing and decCallBack draws nothing.
     * The cache size is 200 here, but sessionTimeout in startStream.
     */
    public synchronized void resetStream() {
        // Once release has nulled the codec this does nothing, and started keeps its value.
        if (this.player != null) {
            this.started = false;
            this.player.stop();
            this.player.openCache(CacheType.StreamCache, 200, 204800);
            this.player.start(100);
            this.started = true;
        }
    }

    /**
     * The recording flag stops a second call from starting another recording until stopRecording
     * clears it.
     */
    public void startRecording(String fileName) {
        if (!this.recording) {
            this.recording = true;
            this.player.startRecord(fileName, 101);
        }
    }

    /**
     * The decoded type chooses the route: audio goes to the track, YUV420 to the renderer, and
     * cache and record status types to onDecodeData. VIDEO_CUT_YUV also reaches onDecodeData, with
     * the frame size appended.
     */
    @Override
    public void decCallBack(FrameType type, byte[] data, int length, int width, int height, int extra1, int extra2, int extra3, int extra4, String aiInfo) {
        // Logs only when the non-audio type changes, so a steady video stream is logged once.
        if (type != this.lastDecType && type != FrameType.AUDIO) {
            this.lastDecType = type;
            Logger.log("player", "player decCallBack >>> type=" + type);
        }
        if (FrameType.AUDIO == type) {
            // Audio is dropped unless startAudio ran, the player is neither paused nor suppressed,
            // and a track exists.
            if (this.audioStarted && !this.paused && !this.audioSuppressed && this.audioPlayer != null) {
                this.audioPlayer.write(data, data.length);
            }
        } else if (FrameType.YUV420 == type) {
            // Fires onFirstFrame once. ViewPlayerCallback calls resetFirstFrame on the view's
            // player when the view is not in a waiting status, so a later frame can fire it again.
            if (!this.firstFrameShown && this.started) {
                this.firstFrameShown = true;
                onFirstFrame();
            }
            long curTime = System.currentTimeMillis();
            long time = curTime - this.lastFrameTime;
            Logger.log("video_xx", "time=" + time + ",curTime=" + curTime + ",isStartVideo=" + this.started + ",isPause=" + this.paused + ",mGlRenderer=" + this.renderer + ",aiInfo=" + aiInfo + ",height=" + height);
            this.lastFrameTime = curTime;
            // Frames still decode while paused but are not drawn, and quality is checked only for
            // drawn frames.
            if (this.started && !this.paused && this.renderer != null) {
                ByteBuffer frameStream = ByteBuffer.wrap(data);
                this.renderer.drawFrame(frameStream, width, height);
                updateVideoQuality(width, height);
            }
        } else if (FrameType.TF_CACHE_BUF_IDLE == type || FrameType.REC_LOADING == type || FrameType.REC_LOAD_SUCCESS == type) {
            // REC_LOADING is no longer forwarded once TF_PLAYBACK_FINISH has been seen;
            // startStream clears that flag.
            if (FrameType.REC_LOADING != type || !this.playbackFinished) {
                onDecodeData(type, null, null);
            }
        } else if (FrameType.TF_CAPTURE_FINISH == type || FrameType.TF_RECORD_FINISH == type || FrameType.TF_PLAYBACK_FINISH == type) {
            Logger.log("player", "decCallBack >>> type=" + type);
            if (FrameType.TF_PLAYBACK_FINISH == type) {
                this.playbackFinished = true;
            }
            onDecodeData(type, null, null);
        }
        // This is checked apart from the chain above. The info passed on is aiInfo, width and
        // height joined by '|', for example "info|1280|720".
        if (FrameType.VIDEO_CUT_YUV == type) {
            String mAiInfo = aiInfo + "|" + width + "|" + height;
            Logger.log("VIDEO_CUT_YUV", "aiInfo=" + mAiInfo);
            onDecodeData(type, data, mAiInfo);
        }
    }

    /**
     * Reflects only the pause flag, so it is also true before startStream and after stopStream.
     */
    public boolean isPlaying() {
        return !this.paused;
    }

    /**
     * Quality 0 means a height of 720 or more, and 1 means below 720. The hook fires on the first
     * drawn frame and on each crossing; heights 1080, 1080, 480 give calls with 0 and then 1.
     */
    private void updateVideoQuality(int width, int height) {
        if (height >= 720 && (this.videoQuality < 0 || this.videoQuality == 1)) {
            Logger.log("checkVideoQualityChanged", "height=" + height + ",videoQuality=" + this.videoQuality);
            this.videoQuality = 0;
            onVideoQualityChanged(this.videoQuality);
        } else if (height < 720 && (this.videoQuality < 0 || this.videoQuality == 0)) {
            Logger.log("checkVideoQualityChanged", "height=" + height + ",videoQuality=" + this.videoQuality);
            this.videoQuality = 1;
            onVideoQualityChanged(this.videoQuality);
        }
    }

    public void resetFirstFrame() {
        this.firstFrameShown = false;
    }

    public void resumeVideo() {
        this.paused = false;
    }

    /**
     * Sets audioStarted even when no track exists yet, so createAudioTrack starts the track as
     * soon as it is built.
     */
    public void startAudio() {
        if (!this.audioStarted) {
            if (this.audioPlayer != null) {
                Logger.log("VideoPlay", "startAudio");
                this.audioPlayer.play();
            }
            this.audioStarted = true;
        }
    }

    public synchronized void startStream() {
        if (!this.started) {
            this.player.init();
            if (!EchoSettings.disabled) {
                this.player.setEchoCancel(true, EchoSettings.getConfig());
            }
            this.player.setDecodeType(FrameType.YUV420);
            Logger.log("app_cache", "cache_size=" + UlifeplusApp.sessionTimeout);
            this.player.openCache(CacheType.StreamCache, UlifeplusApp.sessionTimeout, 204800);
            this.player.start(100);
            this.started = true;
            this.allowFrames = true;
            this.playbackFinished = false;
        }
    }

    public void stopAudio() {
        if (this.audioStarted) {
            this.audioStarted = false;
            if (this.audioPlayer != null) {
                Logger.log("VideoPlay", "stopAudio");
                this.audioPlayer.pause();
            }
        }
    }

    public void stopRecording() {
        if (this.recording) {
            this.player.stopRecord();
            this.recording = false;
        }
    }

    /**
     * Recording and audio are stopped only if streaming was on, but the codec is stopped and
     * released whenever it is non-null. The codec object is kept, and a later startStream calls
     * init on it again.
     */
    public synchronized void stopStream() {
        if (this.started) {
            this.started = false;
            if (this.recording) {
                stopRecording();
            }
            if (this.audioStarted) {
                stopAudio();
            }
        }
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
    }


    public void pause() {
        this.paused = true;
    }

    /**
     * Record events are dropped unless streaming is on.
     */
    @Override
    public void recCallBack(RecordInfo type, long d, long len) {
        if (this.started) {
            onRecordCallBack(type, d, len);
        }
    }

    /**
     * Nulling the codec after detaching both callbacks turns later setFilePath and resetStream
     * calls into no-ops.
     */
    public void release() {
        if (this.audioPlayer != null) {
            Logger.log("VideoPlay", "release");
            this.audioPlayer.stop();
            this.audioPlayer.release();
        }
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player.setOnDecCallBack(null);
            this.player.setOnRecCallBack(null);
            this.player = null;
        }
        this.renderer = null;
    }
}
