package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.data.cloud.entity.AlarmEvent;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud reply {"code": n, "data": ...}. After a 200 reply the body's code replaces the HTTP
 * status (-1 when the body has none or is not JSON), and subclasses read their data from it.
 */
public abstract class CloudResult extends PlatResult {

    static final Gson GSON = new Gson();

    CloudResult(PlatCmd cmd, int index, int code, String body) {
        super(cmd, index, code, body);
    }

    @Override
    protected void response(String body) {
        if (responseCode != 200) {
            return;
        }
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            responseCode = json.has("code") ? json.get("code").getAsInt() : -1;
            JsonElement data = json.get("data");
            if (data != null && !data.isJsonNull()) {
                data(data);
            }
        } catch (RuntimeException e) {
            responseCode = -1;
        }
    }

    /**
     * Runs inside the constructor, before the subclass's own fields are set.
     */
    void data(JsonElement data) {
    }

    static <T> List<T> list(JsonElement data, Class<T> type) {
        return GSON.fromJson(data, TypeToken.getParameterized(List.class, type).getType());
    }

    static List<TimeScaleEvent> events(List<CloudPlayInfo> clips) {
        List<TimeScaleEvent> events = new ArrayList<>();
        if (clips != null) {
            for (CloudPlayInfo clip : clips) {
                events.add(new AlarmEvent(clip.getStartTime(), clip.getEndTime(), clip.getAlarmType(), ""));
            }
        }
        return events;
    }
}
