/*
 * data() fills clips from the reply's data array. Both getters read that one list, so the clips
 * and the timeline events stay consistent.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Clips in which a face was seen, as clips and as timeline events.
 */
public class CloudAlarmListResult extends CloudResult {

    private List<CloudPlayInfo> clips;

    public CloudAlarmListResult(PlatCmd cmd, int code, String body, int index) {
        super(cmd, index, code, body);
    }

    @Override
    void data(JsonElement data) {
        clips = list(data, CloudPlayInfo.class);
    }

    public List<CloudPlayInfo> getPlayInfoList() {
        // The parsed list itself is returned, so callers share it. An empty list is returned only
        // when no data came back.
        return clips == null ? new ArrayList<CloudPlayInfo>() : clips;
    }

    public List<TimeScaleEvent> getTimeScaleEvents() {
        // The events list is rebuilt on every call and is empty when clips is null.
        return events(clips);
    }
}
