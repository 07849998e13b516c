/*
 * data() fills clips from the reply's data array. Both getters build a new event list on each
 * call.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;

import java.util.List;

/**
 * Alarm clips of a time range, as timeline events; seq is the request's index.
 */
public class AlarmVideoListResponse extends CloudResult {

    public int seq;
    private List<CloudPlayInfo> clips;

    public AlarmVideoListResponse(PlatCmd cmd, int code, String body, int index) {
        super(cmd, index, code, body);
        // seq repeats the index given to the superclass, so callers can match the reply to its
        // request.
        seq = index;
    }

    @Override
    void data(JsonElement data) {
        // clips has no initializer, so the list parsed here during construction is not reset
        // afterwards.
        clips = list(data, CloudPlayInfo.class);
    }

    public List<TimeScaleEvent> getEventList() {
        // Gives an empty list, not null, when the reply had no data.
        return events(clips);
    }

    public List<TimeScaleEvent> getTimeScaleEvents() {
        return events(clips);
    }
}
