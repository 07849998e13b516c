package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;

/**
 * The state of an order: "1" paid, "0" not paid; status and orderStatus are the same.
 */
public class MessageResponse extends CloudResult {

    public String status;
    public String orderStatus;

    public MessageResponse(int code, String body) {
        super(PlatCmd.queryOrder, 0, code, body);
    }

    @Override
    void data(JsonElement data) {
        status = data.getAsJsonObject().get("status").getAsString();
        orderStatus = status;
    }
}
