/*
 * Reads orderString from the reply's data object for the Alipay app.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;

/**
 * The order string the Alipay app pays.
 */
public class AliOrderInfoResult extends CloudResult {

    public String orderString;

    public AliOrderInfoResult(int code, String body) {
        super(PlatCmd.getAliOrderInfo, 0, code, body);
    }

    @Override
    void data(JsonElement data) {
        // A missing key throws here; CloudResult catches it and sets the code to -1, leaving
        // orderString null.
        orderString = data.getAsJsonObject().get("orderString").getAsString();
    }
}
