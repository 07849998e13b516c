/*
 * Parses the free-order reply and keeps only its order number, exposed under two getter names.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;

/**
 * The number of a new order for a free plan.
 */
public class FreeOrderResult extends CloudResult {

    private String orderNo;

    public FreeOrderResult(int code, String body) {
        super(PlatCmd.freeOrderCreate, 0, code, body);
    }

    @Override
    void data(JsonElement data) {
        orderNo = data.getAsJsonObject().get("orderNo").getAsString();
    }

    /**
     * getOrderNo and getOrderId return the same value, which is null while no data has been
     * parsed.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderNo;
    }
}
