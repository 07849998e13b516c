/*
 * Pulls the token string out of the PayPal-token reply's data into a public field.
 */
package com.zaldefen.ulifeplus.cloud.request.result;

import com.google.gson.JsonElement;

/**
 * The PayPal client token for an order.
 */
public class ListResponse extends CloudResult {

    public String token;

    public ListResponse(int code, String body) {
        super(PlatCmd.getPaypalToken, 0, code, body);
    }

    /**
     * The data must be an object with a token member.
     */
    @Override
    void data(JsonElement data) {
        token = data.getAsJsonObject().get("token").getAsString();
    }
}
