/*
 * Interface through which the face event list's presenter pushes state to the screen. It carries
 * changes in playback, recording, time range, loading and channel. It also delivers the record,
 * cloud clip and day lists, and getPlayView returns the player that PlayInfoLoader opens
 * downloaded clips in.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.media.player.AvPlayer;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;
import app.device.session.sdk.data.CloudDayInfo;

import java.util.List;

/**
 * The face event list screen as TFMessagePresenter sees it.
 */
public interface TFMessageView {
    void onPlayStateChanged(int playState);

    void onRecordStateChanged(Boolean isRecording);

    void onTimeChanged(long timeMillis);

    void onTimeRangeChanged(long minTime, long maxTime);

    void showOrderDialog(int opType);

    void showRecordList(List<CloudRecordInfo> records);

    void showCloudPlayList(List<CloudPlayInfo> playList);

    void showDayList(List<CloudDayInfo> dayList);

    void hideLoading();

    void onLoadingChanged(boolean isLoading);

    void onChannelChanged(int channel);

    AvPlayer getPlayView();
}
