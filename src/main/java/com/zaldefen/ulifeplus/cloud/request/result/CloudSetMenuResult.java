package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

/**
 * A device's cloud service; seq and requestId are the request's index, menuInfo and info the
 * service.
 */
public class CloudSetMenuResult extends CloudResult {

    public CloudSetMenuInfo menuInfo;
    public CloudSetMenuInfo info;
    public int seq;
    public int requestId;

    public CloudSetMenuResult(int code, String body, String deviceId, int index) {
        super(PlatCmd.getCloudSetMenuInfo, index, code, body);
        seq = index;
        requestId = index;
    }

    @Override
    void data(JsonElement data) {
        menuInfo = GSON.fromJson(data, CloudSetMenuInfo.class);
        info = menuInfo;
    }
}
