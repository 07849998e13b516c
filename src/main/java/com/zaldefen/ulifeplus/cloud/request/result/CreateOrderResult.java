/*
 * Reads the order number out of the create-order reply into a public field.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;

/**
 * The number of a new, unpaid order.
 */
public class CreateOrderResult extends CloudResult {

    public String orderId;

    public CreateOrderResult(int code, String body) {
        super(PlatCmd.createOrder, 0, code, body);
    }

    /**
     * The data must be a JSON object holding an orderNo member, which is kept as text.
     */
    @Override
    void data(JsonElement data) {
        orderId = data.getAsJsonObject().get("orderNo").getAsString();
    }
}
