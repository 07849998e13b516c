/*
 * Turns the cloud plan-list reply into PackageInfo objects, which CloudResult's parsing hands to
 * data while this object is still being constructed.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import java.util.List;

/**
 * The cloud plans on offer.
 */
public class PlanListResult extends CloudResult {

    /**
     * Must stay without an initializer, or it would reset the list that data already filled in.
     */
    private List<PackageInfo> plans;

    public PlanListResult(int code, String body) {
        super(PlatCmd.getPlan, 0, code, body);
    }

    @Override
    void data(JsonElement data) {
        plans = list(data, PackageInfo.class);
    }

    /**
     * Null when the reply failed or carried no data.
     */
    public List<PackageInfo> getPackageList() {
        return plans;
    }
}
