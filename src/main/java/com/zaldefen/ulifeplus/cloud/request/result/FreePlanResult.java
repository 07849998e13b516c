/*
 * Maps the free-plan reply's data onto one plan record that callers fetch with getPackageInfo.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;
import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

/**
 * The free plan a device may claim (null when none).
 */
public class FreePlanResult extends CloudResult {

    private PackageInfo plan;

    public FreePlanResult(int code, String body) {
        super(PlatCmd.freePlan, 0, code, body);
    }

    /**
     * Gson maps a JSON null to null, so plan stays null in that case, as it does before any data
     * is parsed.
     */
    @Override
    void data(JsonElement data) {
        plan = GSON.fromJson(data, PackageInfo.class);
    }

    public PackageInfo getPackageInfo() {
        return plan;
    }
}
