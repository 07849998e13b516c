package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;

/**
 * File store credentials for a device; ossInfo and info are the same object.
 */
public class OssInfoResponse extends CloudResult {

    public OssInfo ossInfo;
    public OssInfo info;

    public OssInfoResponse(int code, String body, String deviceId, int index) {
        super(PlatCmd.getCloudOssInfo, index, code, body);
    }

    @Override
    void data(JsonElement data) {
        ossInfo = GSON.fromJson(data, OssInfo.class);
        info = ossInfo;
    }
}
