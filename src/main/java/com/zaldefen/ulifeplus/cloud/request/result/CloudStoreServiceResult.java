/*
 * Wraps the reply to the cloud-store-service request, turning its data into a list of service
 * records that callers read back through either getter.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

import java.util.List;

/**
 * Every cloud service a device has had.
 */
public class CloudStoreServiceResult extends CloudResult {

    private List<CloudSetMenuInfo> menus;

    public CloudStoreServiceResult(int code, String body) {
        super(PlatCmd.getCloudstoreService, 0, code, body);
    }

    @Override
    void data(JsonElement data) {
        menus = list(data, CloudSetMenuInfo.class);
    }

    /**
     * Both getters hand back the same list, which is null until data() has run.
     */
    public List<CloudSetMenuInfo> getMenuList() {
        return menus;
    }

    public List<CloudSetMenuInfo> getMenuInfos() {
        return menus;
    }
}
