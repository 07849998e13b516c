package com.zaldefen.ulifeplus.cloud.request.result;

/**
 * Outcome of settling an order for a free plan.
 */
public class ResultResponse extends CloudResult {

    public ResultResponse(int code, String body) {
        super(PlatCmd.paymentFree, 0, code, body);
    }
}
