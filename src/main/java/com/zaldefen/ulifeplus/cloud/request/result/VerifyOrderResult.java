package com.zaldefen.ulifeplus.cloud.request.result;

/**
 * Outcome of checking an Alipay payment.
 */
public class VerifyOrderResult extends CloudResult {

    public VerifyOrderResult(int code, String body) {
        super(PlatCmd.verifyAliOrder, 0, code, body);
    }
}
