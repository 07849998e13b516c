/*
 * Parses one CloudSetMenuInfo from the reply. The two getters return the same object.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

/**
 * The current cloud service of one device (null when it has none).
 */
public class CloudCurrentServiceResult extends CloudResult {

    private CloudSetMenuInfo menuInfo;

    public CloudCurrentServiceResult(int code, String body) {
        super(PlatCmd.getCloudCurrentService, 0, code, body);
    }

    @Override
    void data(JsonElement data) {
        // Not called when data is absent or JSON null, so menuInfo then stays null.
        menuInfo = GSON.fromJson(data, CloudSetMenuInfo.class);
    }

    public CloudSetMenuInfo getCloudSetMenuInfo() {
        return menuInfo;
    }

    public CloudSetMenuInfo getMenuInfo() {
        return menuInfo;
    }
}
