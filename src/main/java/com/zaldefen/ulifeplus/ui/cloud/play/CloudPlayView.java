/*
 * Defines the view side of cloud playback. A presenter calls these methods to drive the player
 * controls, the time scale and its adapter, thumbnails, the file list, the video URL and error or
 * empty states. It also reads back the player, the playback time, the duration and single record
 * items through the getters.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;

import com.zaldefen.media.player.AvPlayer;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEventType;

import java.util.List;

public interface CloudPlayView {
   AvPlayer getPlayer();

    long getPlaybackTime();

   long getDuration();

    TimeScaleEvent getRecordItem(TimeScaleEventType timeScaleEventType, long j);

    /**
     * Takes the same pair of event lists as setTimeScaleData.
     */
    void appendTimeScaleData(List<TimeScaleEvent> list, List<TimeScaleEvent> list2);

    void hideProgress();

    void onPlaybackStateChanged(boolean z, long j);

    void refreshTimeScale();

    void setCurrentTime(long j);

    void setDevice(Device device);

    void setFullScreen(boolean z);

    void setMute(boolean z);

    void setPlayBarPosition(int i);

    void setPlayEnabled(boolean enabled);

    void setPlayState(int i);

    void setRotation(int i);

    void setThumbnail(String str, Drawable drawable);

    void setTimeRange(long j, long j2);

    void setTimeScaleAdapter(BaseAdapter baseAdapter);

    void setTimeScaleData(List<TimeScaleEvent> list, List<TimeScaleEvent> list2);

    void setTitle(String str);

    void setVideoIndex(int i);

    void showEmptyView();

    void showErrorMessage(int i, String str);

    void showFileList(List<String> list, boolean z);

    void showVideoUrl(String str);

    void stopPlayback();

    void updateDevice(Device device);
}
