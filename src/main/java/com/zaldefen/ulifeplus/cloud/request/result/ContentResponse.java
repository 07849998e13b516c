package com.zaldefen.ulifeplus.cloud.request.result;

/**
 * Outcome of paying an order with a PayPal nonce.
 */
public class ContentResponse extends CloudResult {

    public ContentResponse(int code, String body) {
        super(PlatCmd.paypalServerPay, 0, code, body);
    }
}
