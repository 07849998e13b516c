/*
 * Carries the clip list for one playback query together with that query's own seq, play mode and
 * time range, so a caller can match a reply to what it asked for.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Clips of a device for playback; play mode, times and seq are those of the request.
 */
public class PlatGetStreamUrlListResult extends CloudResult {

    public int seq;
    private int playMode;
    private long startTime;
    private long endTime;
    private List<CloudPlayInfo> clips;

    public PlatGetStreamUrlListResult(int code, String body, int seq, int playMode, long startTime, long endTime) {
        super(PlatCmd.getCloudStreamUrlList, seq, code, body);
        this.seq = seq;
        this.playMode = playMode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    void data(JsonElement data) {
        clips = list(data, CloudPlayInfo.class);
    }

    public int getPlayMode() {
        return playMode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns a fresh empty list when no clips were parsed, so callers never see null, but
     * anything added to that empty list is lost.
     */
    public List<CloudPlayInfo> getPlayInfoList() {
        return clips == null ? new ArrayList<CloudPlayInfo>() : clips;
    }

    /**
     * getStatus is the response code kept by CloudResult.
     */
    public int getStatus() {
        return responseCode;
    }
}
