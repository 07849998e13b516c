/*
 * Wraps a native AvCodec as an AvPlayer for file or stream playback and builds a new codec and
 * audio track on each open. The open variants reset the old players, build a codec listening back
 * into this object, and start it under a random session number. decCallBack plays audio, runs a
 * pending seek on the first video frame when the status is 1, and relays frames to the listener
 * set from outside. playerStatus holds 0 after stop, 1 while a seek is pending, 2 after open, seek
 * or resume, 3 after pause and 4 after release.
 */
package com.zaldefen.media.player;

import android.text.TextUtils;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.ulifeplus.UlifeplusApp;

import app.core.player.AvCodec;
import app.core.player.audio.AudioPlayer;
import app.core.player.type.CacheType;
import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;
import ulife.zaldefen.com.loglib.Logger;

import java.util.Random;

public class GosCloudMediaPlayerImpl implements AvPlayer {
    private AvCodec player;
    private String capturePath;
    private AvPlayerCodec.OnDecCallBack decCallBack;
    private AudioPlayer audioTrack;
    private AvPlayerCodec.OnRecCallBack recCallBack;

    /**
     * Target for the seek done on the first decoded video frame; -1 once that seek has run.
     */
    private int seekTo;
    private Random random;
    private final String TAG = "GosCloudMediaPlayerImpl";
    /**
     * While true, audio frames are not written to the track but are still relayed.
     */
    public boolean quiet = false;
    private int playerStatus = 0;

    public GosCloudMediaPlayerImpl() {
        this.seekTo = -1;
        this.random = new Random();
    }

    private void releaseAudioTrack(AudioPlayer audioTrack) {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
        }
    }

    /**
     * Listeners are cleared first so the codec does not call back into this object while it is
     * closed, stopped and released.
     */
    private void releasePlayer(AvCodec player) {
        if (player != null) {
            this.player.setOnRecCallBack(null);
            this.player.setOnDecCallBack(null);
            player.close();
            player.stop();
            player.release();
        }
    }

    /**
     * An empty or null path opens a stream cache sized by UlifeplusApp.sessionTimeout, and any
     * other path opens that file. The same random session number from 0 to 99 is used for openFile
     * and start.
     */
    private void createInternalMediaPlayer(String filePath, boolean autoPlay, AvPlayerCodec.OnDecCallBack decCallBack, AvPlayerCodec.OnRecCallBack recCallBack) {
        Logger.log(this.TAG, "createInternalMediaPlayer");
        int sessionId = this.random.nextInt(100);
        this.player = new AvCodec();
        this.player.init();
        this.player.setDecodeType(FrameType.YUV420);
        this.player.setOnDecCallBack(decCallBack);
        this.player.setOnRecCallBack(recCallBack);
        if (TextUtils.isEmpty(filePath)) {
            this.player.openCache(CacheType.StreamCache, UlifeplusApp.sessionTimeout, 204800);
        } else {
            this.player.openFile(filePath, false, sessionId);
        }
        if (autoPlay) {
            this.player.start(sessionId);
        }
    }

    private void createInternalAudioTrack() {
        Logger.log(this.TAG, "createInternalAudioTrack");
        this.audioTrack = new AudioPlayer(8000, 2, 2);
        this.audioTrack.play();
    }

    /**
     * A missing codec or track is skipped by the release helpers. Both fields are then nulled so
     * the next open builds fresh ones.
     */
    private void resetPlayers() {
        Logger.log(this.TAG, "gosMediaPlayer==null is " + String.valueOf(this.player == null));
        Logger.log(this.TAG, "mAudioTrack==null is " + String.valueOf(this.audioTrack == null));
        releasePlayer(this.player);
        releaseAudioTrack(this.audioTrack);
        this.player = null;
        this.audioTrack = null;
    }

    /**
     * Status becomes 2 and the pending target is cleared, so decCallBack does not run the seek
     * again.
     */
    public synchronized void seekTo(int seekTo, String capturePath) {
        this.playerStatus = 2;
        if (this.player != null) {
            Logger.log(this.TAG, "seekTo >>> seekTo=" + seekTo + " >>> capturePath=" + capturePath);
            this.player.seek(seekTo, capturePath);
        }
        this.seekTo = -1;
    }

    @Override
    public synchronized void open(String filePath) {
        Logger.log(this.TAG, "play >>> filePath=" + filePath);
        this.playerStatus = 2;
        resetPlayers();
        if (this.audioTrack == null) {
            createInternalAudioTrack();
        }
        createInternalMediaPlayer(filePath, true, this, this);
    }

    @Override
    public synchronized void openAt(String filePath, int seekTo) {
        Logger.log(this.TAG, "seekAndPlay >>> filePath=" + filePath + " >>> seekTo=" + seekTo);
        this.seekTo = seekTo;
        resetPlayers();
        this.playerStatus = 1;
        if (this.audioTrack == null) {
            createInternalAudioTrack();
        }
        createInternalMediaPlayer(filePath, true, this, this);
    }

    @Override // com.zaldefen.media.player.AvPlayer
    public synchronized void openWithToken(String filePath, int seekTo, String capturePath) {
        this.seekTo = seekTo;
        this.capturePath = capturePath;
        resetPlayers();
        this.playerStatus = 1;
        createInternalMediaPlayer(filePath, true, this, this);
    }

    @Override
    public synchronized void openRecord(String pathinfo, String recFileName, int nFileTotalTime, int nPicTotalcount) {
        resetPlayers();
        int sessionId = this.random.nextInt(100);
        this.player = new AvCodec();
        this.player.init();
        this.player.setOnRecCallBack(this);
        this.player.configRecord(true, recFileName, nFileTotalTime, nPicTotalcount);
        this.player.openFile(pathinfo, false, sessionId);
        this.player.start(sessionId);
    }

    @Override
    public boolean isPlaying() {
        return this.playerStatus == 1 || this.playerStatus == 2;
    }

    @Override
    public void resume() {
        this.playerStatus = 2;
        AvCodec avCodec = this.player;
        if (avCodec != null) {
            avCodec.setPause(false);
        }
    }

    @Override
    public boolean startRecord(String recFileName) {
        Logger.log(this.TAG, "addPlayPath >>> filePath=" + recFileName);
        AvCodec avCodec = this.player;
        if (avCodec != null) {
            return avCodec.addPlayPath(recFileName);
        }
        return false;
    }

    @Override
    public synchronized void setDataPath(String filePath) {
        if (this.player != null) {
            this.player.addDataPath(filePath);
        }
    }

    @Override
    public void decCallBack(FrameType type, byte[] data, int length, int width, int height, int extra1, int extra2, int extra3, int extra4, String aiInfo) {
        if (FrameType.YUV420 == type) {
            if (this.playerStatus == 1) {
                Logger.log(this.TAG, "decCallBack >>> mPlayerStatus=" + this.playerStatus + " >>> mSeekTo=" + this.seekTo + " >>> mCapturePath=" + this.capturePath);
                seekTo(this.seekTo, this.capturePath);
                return;
            }
        } else if (FrameType.AUDIO == type && !this.quiet) {
            AudioPlayer audioPlayer = this.audioTrack;
            if (audioPlayer != null) {
                audioPlayer.write(data, length);
            }
        }
        AvPlayerCodec.OnDecCallBack onDecCallBack = this.decCallBack;
        if (onDecCallBack != null) {
            onDecCallBack.decCallBack(type, data, length, width, height, extra1, extra2, extra3, extra4, null);
        }
    }

    @Override // com.zaldefen.media.player.AvPlayer
    public int getPlayerStatus() {
        return this.playerStatus;
    }

    @Override
    public void pause() {
        this.playerStatus = 3;
        AvCodec avCodec = this.player;
        if (avCodec != null) {
            avCodec.setPause(true);
        }
    }

    @Override
    public void recCallBack(RecordInfo type, long data, long total) {
        switch (type) {
            case AVRetPlayRecRecordFinish:
                stop();
                break;
            default:
                break;
        }
        AvPlayerCodec.OnRecCallBack onRecCallBack = this.recCallBack;
        if (onRecCallBack != null) {
            onRecCallBack.recCallBack(type, data, total);
        }
    }

    /**
     * Same teardown as stop; only the status differs, 4 here against 0.
     */
    @Override
    public synchronized void release() {
        this.playerStatus = 4;
        resetPlayers();
    }

    @Override
    public void setOnDecCallBack(AvPlayerCodec.OnDecCallBack callBack) {
        this.decCallBack = callBack;
    }

    @Override
    public void setOnRecCallBack(AvPlayerCodec.OnRecCallBack callBack) {
        this.recCallBack = callBack;
    }

    @Override
    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    @Override
    public synchronized void stop() {
        this.playerStatus = 0;
        resetPlayers();
    }
}
