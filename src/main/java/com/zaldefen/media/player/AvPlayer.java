/*
 * Declares the controls of an audio/video player: opening a live or recorded stream, pause,
 * resume, mute, recording, stop and release. An implementation also acts as the codec's decode and
 * record callback, alongside setters for separate decode and record callbacks.
 */
package com.zaldefen.media.player;

import com.obravia.avplayer.jni.AvPlayerCodec;

public interface AvPlayer extends AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack {

    void setDataPath(String path);

    void open(String token);

    void openAt(String token, int position);

    void openWithToken(String token, int time, String url);

    void openRecord(String regionIdKey, String bucket, int startTime, int endTime);

    void resume();

    boolean startRecord(String filePath);

    int getPlayerStatus();

    boolean isPlaying();

    void pause();

    void setQuiet(boolean quiet);

    void stop();

    void release();

    void setOnDecCallBack(AvPlayerCodec.OnDecCallBack onDecCallBack);

    void setOnRecCallBack(AvPlayerCodec.OnRecCallBack onRecCallBack);

}
